/*
 * Handles a tap on the end window's exit button. It plays the click sound, logs a button-press
 * event when a platform is present, hides the window and switches the app to a new loading screen
 * built with argument 7.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.menu.LoadingScreen;

final class ExitListener extends ActorGestureListener {

    private EndWindow screen;

    ExitListener(EndWindow l) {
        screen = l;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int b) {

        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);

        // Track exit button event.
        if (screen.game.game.app.platform != null) {
            screen.game.game.app.platform.trackEvent("ui_action", "button_press", "exit_button", 1L);
        }

        screen.self.setVisible(false);
        screen.game.game.app.setCurrentScreen(new LoadingScreen(screen.game.game.app, 7));
    }

}

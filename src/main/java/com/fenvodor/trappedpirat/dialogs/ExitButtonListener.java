/*
 * Tap handler on the game-over window's Quit button: plays the click sound, records an exit_button
 * event if a platform is present, hides the window and switches the app to a new LoadingScreen.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.menu.LoadingScreen;

final class ExitButtonListener extends ActorGestureListener {
    private GameOverWindow owner;

    ExitButtonListener(GameOverWindow gameOverWindow) {
        owner = gameOverWindow;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
        if (owner.screen.game.app.platform != null) {
            owner.screen.game.app.platform.trackEvent("ui_action", "button_press", "exit_button", 1);
        }
        // The window is hidden through the owner's self field before the screen changes.
        owner.self.setVisible(false);
        owner.screen.game.app.setCurrentScreen(new LoadingScreen(owner.screen.game.app, 1));
    }
}

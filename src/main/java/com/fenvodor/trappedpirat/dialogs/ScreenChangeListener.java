/*
 * Tap handler that plays the click sound and replaces the app's current screen with a new
 * LoadingScreen given argument 1. It makes the same switch as ExitButtonListener, but without
 * analytics or hiding a window.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.menu.LoadingScreen;

final class ScreenChangeListener extends ActorGestureListener {
    private StartGameWindow panel;

    ScreenChangeListener(StartGameWindow panel2) {
        panel = panel2;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
        panel.game.app.setCurrentScreen(new LoadingScreen(panel.game.app, 1));
    }
}

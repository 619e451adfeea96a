/*
 * Tap handler that plays the click sound and starts the start window's slide-out, passing a
 * WindowHideRunnable that hides the window and starts play once the slide ends.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class CloseWindowListener extends ActorGestureListener {
    final StartGameWindow panel;

    CloseWindowListener(StartGameWindow startGameWindow) {
        panel = startGameWindow;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
        panel.animateHide(new WindowHideRunnable(this));
    }
}

/*
 * Handles the end window's retry button. It plays the click sound, logs a button-press event when
 * a platform exists, and hands the window's hide animation a RetryRunnable that resets and
 * restarts the board.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class RetryListener extends ActorGestureListener {

    final EndWindow screen;

    RetryListener(EndWindow l){
        screen = l;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int b) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);

        // Track retry button event.
        if (screen.game.game.app.platform != null) {
            screen.game.game.app.platform.trackEvent("ui_action", "button_press", "retry_button", 1L);
        }

        screen.animateHide(new RetryRunnable(this));
    }

}

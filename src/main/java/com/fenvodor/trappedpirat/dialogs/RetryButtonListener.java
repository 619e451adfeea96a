/*
 * Play Again tap handler: plays the click sound, records a retry_button event when a platform
 * exists, resets the board, hides the window and sets the board's selectedId to 1.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class RetryButtonListener extends ActorGestureListener {
    private GameOverWindow owner;

    RetryButtonListener(GameOverWindow gameOverWindow) {
        owner = gameOverWindow;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
        if (owner.screen.game.app.platform != null) {
            owner.screen.game.app.platform.trackEvent("ui_action", "button_press", "retry_button", 1);
        }
        owner.screen.game.board.reset();
        owner.self.setVisible(false);
        // Set after the reset, so this value stands whatever reset leaves there.
        owner.screen.game.board.selectedId = 1;
    }
}

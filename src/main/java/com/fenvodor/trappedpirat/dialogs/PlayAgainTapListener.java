/*
 * Handles a tap on the result window's Play Again button. It plays the click sound at volume 0.8,
 * resets the board, hides the window through its self reference, and then sets the board's
 * selectedId to 1.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class PlayAgainTapListener extends ActorGestureListener {
    private GameResultWindow window;

    PlayAgainTapListener(final GameResultWindow window) {
        this.window = window;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
        window.game.game.board.reset();
        window.self.setVisible(false);
        window.game.game.board.selectedId = 1;
    }
}

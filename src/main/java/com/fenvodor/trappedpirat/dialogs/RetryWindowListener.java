/*
 * Handles the lose window's retry button. When pendingMoves is 103 and a platform exists, it first
 * logs a retry choice tagged with the challenge's world and level. In every mode it then starts
 * the window's hide animation with a RetryWindowRunnable.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard;
import com.fenvodor.trappedpirat.objects.Board2;

final class RetryWindowListener extends ActorGestureListener {

    final LoseWindow window;

    RetryWindowListener(LoseWindow l) {
        window = l;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);

        if(window.screen.game.board.pendingMoves == 103){
            ChallengeBoard b = ((ChallengeBoard) window.screen.game.board);

            Board2 board = b.challenge;

            // Track retry button event.
            if (window.screen.game.app.platform != null) {
                // For world 3, level 7 the action is "choice_after_die_3_7".
                window.screen.game.app.platform.trackEvent("gaming_event", "choice_after_die_" + board.getWorld() + "_" + board.getLevel(), "retry", 1L);
            }
        }

        window.animateHide(new RetryWindowRunnable(this));
    }

}

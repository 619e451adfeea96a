/*
 * Shares the player's score for the current challenge through the platform's share feature. The
 * text comes from the "ui.share.score" string, with the level given as world-level and the board's
 * total score as arguments. When there is no platform or no challenge set, a tap only plays the
 * click sound.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard;

final class ShareScoreListener extends ActorGestureListener {

    private EndWindow screen;
    private ChallengeBoard challengeBoard;

    ShareScoreListener(EndWindow l, ChallengeBoard b) {
        screen = l;
        this.challengeBoard = b;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int bu) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);

        if (screen.game.game.app.platform != null) {
            if(challengeBoard.challenge != null) {
                // For world 2, level 5 this gives "2-5".
                String board = challengeBoard.challenge.getWorld() + "-" + challengeBoard.challenge.getLevel();

                // Track share score button event.
                screen.game.game.app.platform.trackEvent("ui_action", "button_press", "share_score_button", 1L);

                screen.game.game.app.platform.share(TrappedPirateGame.localizeWithArgs("ui.share.score", board, "" + challengeBoard.stats.getTotal()));
            }
        }
    }

}

/*
 * Shares the score shown in the lose window's 101 layout. It reads the text of the score label
 * that LoseWindow hands in rather than the board, so the shared value is whatever the label shows
 * at tap time. With no platform, a tap only plays the click sound.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class ShareSurvivorListener extends ActorGestureListener {
    private LoseWindow window;
    private Label label;

    ShareSurvivorListener(LoseWindow l, Label scoreLabel) {
        window = l;
        label = scoreLabel;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int b) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);

        if (window.screen.game.app.platform != null) {

            // Track share score button event.
            window.screen.game.app.platform.trackEvent("ui_action", "button_press", "share_score_button", 1L);

            window.screen.game.app.platform.share(TrappedPirateGame.localizeWithArg("ui.share.score.survivor", label.getText().toString()));
        }
    }

}

/*
 * Tap handler that, when a platform bridge exists and the user is not signed in, starts sign-in
 * with a LeaderboardCloseCallback that refreshes the leaderboard panel.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class ConfirmExitListener extends ActorGestureListener {
    final StartGameWindow panel;

    ConfirmExitListener(StartGameWindow startGameWindow) {
        panel = startGameWindow;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        // With no bridge the tap does nothing, not even the click sound.
        if (panel.game.app.platformBridge != null) {
            Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
            if (!panel.game.app.platformBridge.isSignedIn()) {
                panel.game.app.platformBridge.signIn(new LeaderboardCloseCallback(this));
            }
        }
    }
}

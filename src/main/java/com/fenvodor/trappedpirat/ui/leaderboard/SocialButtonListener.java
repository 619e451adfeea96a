/*
 * Handles taps on the friends button. After the click sound, a signed-in service triggers the
 * panel's reloadScores, which requests scores with 0 and leaves the friends button disabled. A
 * signed-out service shows the alert window, and a null service does nothing.
 */
package com.fenvodor.trappedpirat.ui.leaderboard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class SocialButtonListener extends ActorGestureListener {
    private LeaderboardPanel panel;
    private Window alertWindow;

    SocialButtonListener(LeaderboardPanel panel, Window alertWindow) {
        super();
        this.panel = panel;
        this.alertWindow = alertWindow;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
        if (panel.service != null) {
            if (panel.service.isSignedIn()) {
                panel.reloadScores();
            } else if (alertWindow != null) alertWindow.setVisible(true);
        }
    }
}

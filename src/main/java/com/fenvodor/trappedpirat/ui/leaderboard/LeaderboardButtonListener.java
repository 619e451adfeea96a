/*
 * Handles taps on the panel's leaderboard button. After the click sound, it reads the panel's
 * service and level. With no level set it asks the service to sign in; with a level it asks the
 * service to show that level's leaderboard. A signed-out service shows the alert window instead,
 * and a null service does nothing beyond the sound.
 */
package com.fenvodor.trappedpirat.ui.leaderboard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class LeaderboardButtonListener extends ActorGestureListener {
    private LeaderboardPanel panel;
    private Window alertWindow;

    LeaderboardButtonListener(LeaderboardPanel panel, Window alertWindow) {
        super();
        this.panel = panel;
        this.alertWindow = alertWindow;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
        if (panel.service != null) {
            if (panel.service.isSignedIn()) {
                if (panel.level == null) {
                    panel.service.signIn();
                } else panel.service.showLeaderboard(panel.level.getWorld(), panel.level.getLevel());
            } else if (alertWindow != null) alertWindow.setVisible(true);
        }
    }
}

/*
 * Handles taps on the world button, mirroring the panel's reloadScores with the button states
 * swapped. The list is cleared to placeholder rows, the leaderboard and friends buttons are
 * enabled and the world button is disabled. The service is then asked for up to maxRows entries
 * with 1 as the second argument. A signed-out service shows the alert window instead.
 */
package com.fenvodor.trappedpirat.ui.leaderboard;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

import java.util.ArrayList;

final class WorldButtonListener extends ActorGestureListener {
    private LeaderboardPanel panel;
    private Window alertWindow;

    WorldButtonListener(LeaderboardPanel panel, Window alertWindow) {
        super();
        this.panel = panel;
        this.alertWindow = alertWindow;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
        if (panel.service != null) {
            if (panel.service.isSignedIn()) {
                // Clearing first replaces any old scores with maxRows placeholder rows until new
                // entries arrive through showScores.
                final Table scoresTable = (Table) panel.findActor("leaderboard_list_scores");

                if (scoresTable != null) {
                    scoresTable.clear();
                    panel.showScores(new ArrayList<>());
                }

                if (panel.service != null && panel.service.isSignedIn()) {
                    final ImageTextButton lButton = (ImageTextButton) panel.findActor("leaderboard_button");

                    if (lButton != null) {
                        lButton.setDisabled(false);
                    }

                    panel.setSocialButtonDisabled(false);
                    panel.setWorldButtonDisabled(true);

                    // A null level selects showTileHint; otherwise the level's world and level
                    // numbers pick the summary, as in reloadScores.
                    if (panel.level == null) panel.service.showTileHint(panel, 1, panel.maxRows);
                    else panel.service.showLevelSummary(panel.level.getWorld(), panel.level.getLevel(), panel, 1, panel.maxRows);
                }
            } else if (alertWindow != null) alertWindow.setVisible(true);
        }
    }
}

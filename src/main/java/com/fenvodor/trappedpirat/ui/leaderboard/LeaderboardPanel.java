/*
 * Builds a leaderboard panel holding a leaderboard button, a score list and two toggle buttons
 * labelled friends and world. All of these are looked up later by actor name through findActor, so
 * the setName values must match the lookups here and in the listeners. When the platform bridge is
 * null, the constructor adds nothing and the panel stays empty. Sign-in state decides whether the
 * list shows a not-connected message or is filled through reloadScores. showScores then writes the
 * entries and pads the list to maxRows, and setLevel and updateState re-run the sign-in check.
 */
package com.fenvodor.trappedpirat.ui.leaderboard;

import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.PlatformBridge;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.menu.GameScreen;
import com.fenvodor.trappedpirat.objects.Board2;
import com.fenvodor.trappedpirat.objects.ScoreEntry;

import java.util.ArrayList;
import java.util.List;

public final class LeaderboardPanel extends Table {
    /**
     * Platform bridge taken from the screen's app; the listeners in this package read it directly,
     * and null turns every action into a no-op.
     */
    PlatformBridge service;
    /**
     * Row count the list is padded to, and the limit passed with each service request.
     */
    int maxRows;
    /**
     * Level whose scores are shown; null routes requests to showTileHint instead of
     * showLevelSummary.
     */
    Board2 level;

    public LeaderboardPanel(Skin skin, GameScreen screen, float width, float height, int maxRows, Window alertWindow, Board2 level) {
        super(skin);

        service = screen.app.platformBridge;
        this.maxRows = maxRows;
        this.level = level;
        setWidth(width);
        setHeight(height);

        Table leaderboard = new Table(Assets.skin);
        leaderboard.setWidth(width);
        leaderboard.setBackground(Assets.skin.getDrawable("default-round-large"));

        if (screen.app.platformBridge != null) {

            ImageTextButton leaderboardButton = new ImageTextButton(TrappedPirateGame.localize("ui.leaderboard.button.label"), Assets.skin, "start-w-leaderboard-button");
            leaderboardButton.setName("leaderboard_button");
            leaderboardButton.addListener(new LeaderboardButtonListener(this, alertWindow));
            leaderboard.add(leaderboardButton).width(leaderboard.getWidth()).colspan(3);
            leaderboard.row();

            final Table scoresTable = new Table();
            scoresTable.setName("leaderboard_list_scores");

            // The padding is a fraction of the leaderboard table's height as it stands before any
            // layout pass.
            scoresTable.padTop(leaderboard.getHeight() * 0.05f);
            scoresTable.padBottom(leaderboard.getHeight() * 0.05f);

            leaderboard.add(scoresTable).colspan(3).width(leaderboard.getWidth());
            leaderboard.row();

            TextButton socialButton = new TextButton(TrappedPirateGame.localize("ui.leaderboard.friends"), Assets.skin, "start-window-button");
            socialButton.setName("social_button");
            TextButton windowButton = new TextButton(TrappedPirateGame.localize("ui.leaderboard.world"), Assets.skin, "start-window-button");
            windowButton.setName("world_button");

            // The friends button starts disabled even when signed in; reloadScores keeps it
            // disabled and only the world listener enables it.
            socialButton.setDisabled(true);

            socialButton.addListener(new SocialButtonListener(this, alertWindow));
            windowButton.addListener(new WorldButtonListener(this, alertWindow));

            leaderboard.add(socialButton);
            // The empty middle cell keeps the two buttons in the outer columns of the three-column
            // layout.
            leaderboard.add();
            leaderboard.add(windowButton);
            // The leaderboard table is added before the sign-in check because reloadScores finds
            // the buttons and list through findActor on this panel, which searches only actors
            // already added.
            add(leaderboard).width(width);

            // When signed out, all three buttons are disabled and the list holds a wrapped message
            // 80% of the panel's width instead of score rows.
            if (!screen.app.platformBridge.isSignedIn()) {
                leaderboardButton.setDisabled(true);
                socialButton.setDisabled(true);
                windowButton.setDisabled(true);

                Label notConnected = new Label(TrappedPirateGame.localize("ui.leaderboard.notconnected"), Assets.skin);
                notConnected.setWidth(getWidth() * 0.8f);
                notConnected.setWrap(true);
                scoresTable.add(notConnected).width(notConnected.getWidth());
            } else reloadScores();
        }
    }

    /**
     * Finds the leaderboard button by name and enables it; a missing actor is ignored.
     */
    private void enableLeaderboardButton(boolean isEnable) {
        final ImageTextButton lButton = (ImageTextButton) findActor("leaderboard_button");

        if (lButton != null) {
            lButton.setDisabled(false);
        }
    }

    /**
     * Clears the list to maxRows placeholder rows, enables the leaderboard and world buttons and
     * disables the friends button. It then asks the service for up to maxRows entries, passing 0
     * where the world listener passes 1.
     */
    final void reloadScores() {
        final Table scoresTable = (Table) findActor("leaderboard_list_scores");

        if (scoresTable != null) {
            scoresTable.clear();
             showScores(new ArrayList<>());
        }

        if (service != null) {
            enableLeaderboardButton(false);
            setSocialButtonDisabled(true);
            setWorldButtonDisabled(false);

            // Without a level the request goes to showTileHint; with one, the level's world and
            // level numbers select the summary.
            if (level == null) {
                service.showTileHint(this, 0, maxRows);
            } else service.showLevelSummary(level.getWorld(), level.getLevel(), this, 0, maxRows);
        }
    }

    /**
     * Sets the friends button's disabled state by name; does nothing when the constructor built no
     * buttons.
     */
    final void setSocialButtonDisabled(boolean disabled) {
        final TextButton button = (TextButton) findActor("social_button");

        if (button != null) {
            button.setDisabled(disabled);
        }
    }

    /**
     * Sets the world button's disabled state by name; does nothing when the button is absent.
     */
    final void setWorldButtonDisabled(boolean disabled) {
        final TextButton button = (TextButton) findActor("world_button");

        if (button != null) {
            button.setDisabled(disabled);
        }
    }

    /**
     * Re-applies the sign-in state to an existing panel. It does nothing when the service is null
     * or any of the three named buttons is missing.
     */
    public final void updateState() {
        if (service != null) {
            ImageTextButton leaderboardButton = (ImageTextButton) findActor("leaderboard_button");
            TextButton socialButton = (TextButton) findActor("social_button");
            TextButton worldButton = (TextButton) findActor("world_button");

            if (leaderboardButton != null && socialButton != null && worldButton != null) {

                // Offline keeps the buttons' current disabled state, shows the not-connected message
                // in place of the list and sends no request, as the constructor does.
                if (!service.isSignedIn()) {
                    final Table scoresTable = (Table) findActor("leaderboard_list_scores");

                    if (scoresTable != null) {
                        scoresTable.clear();
                        Label notConnected = new Label(TrappedPirateGame.localize("ui.leaderboard.notconnected"), Assets.skin);
                        notConnected.setWidth(getWidth() * 0.8f);
                        notConnected.setWrap(true);
                        scoresTable.add(notConnected).width(notConnected.getWidth());
                    }
                } else {
                    // When signed in, all three buttons are enabled, and reloadScores then
                    // disables the friends button again before requesting scores.
                    leaderboardButton.setDisabled(false);
                    socialButton.setDisabled(false);
                    worldButton.setDisabled(false);
                    reloadScores();
                }
            }
        }
    }

    public final void setLevel(Board2 level) {
        this.level = level;

        // Re-running updateState means the next request uses the new level.
        updateState();
    }

    /**
     * Replaces the list with one row per entry, then pads it with localized no-entry rows. For
     * example, maxRows 10 with 3 entries gives 3 score rows plus 7 placeholders, while 12 entries
     * gives 12 rows and no padding. A null list leaves the table unchanged.
     */
    public final void showScores(List<ScoreEntry> scoreEntries) {
        if (scoreEntries != null) {
            final Table scoresTable = (Table) findActor("leaderboard_list_scores");

            if (scoresTable != null) {
                scoresTable.clear();
                int size = scoreEntries.size();

                for (int i = 0; i < size; i++) {
                    ScoreEntry entry = scoreEntries.get(i);
                    // Each row takes the panel's width and puts rank, player name and score in its
                    // left, centre and right labels.
                    LeaderboardRow row = new LeaderboardRow(getWidth(),
                            entry.getRank(), entry.getPlayerName(), entry.getScore());
                    scoresTable.add(row).width(getWidth());
                    scoresTable.row();
                }

                // pad with empty rows up to maxRows
                if (size < maxRows) {
                    int count = maxRows - size;
                    for (int i = 0; i < count; i++) {
                        LeaderboardRow row = new LeaderboardRow(getWidth(), "",
                                TrappedPirateGame.localize("ui.leaderboard.noentry"), "");
                        scoresTable.add(row).width(getWidth());
                        scoresTable.row();
                    }
                }
            }
        }
    }
}

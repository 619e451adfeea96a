/*
 * Lays out one leaderboard line as three labels in a single table row: the left text at the left
 * edge, the centre text centred and taking all spare width, and the right text at the right edge.
 */
package com.fenvodor.trappedpirat.ui.leaderboard;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;

public final class LeaderboardRow extends Table {
    private final Label leftLabel;
    private final Label centerLabel;
    private final Label rightLabel;

    public LeaderboardRow(float width, String leftText, String centerText, String rightText) {
        super();

        setWidth(width);
        
        // Padding on every side is half a percent of the row width, e.g. 2 units for a row 400
        // wide.
        pad(getWidth() * 0.005f);

        leftLabel = new Label(leftText, Assets.skin);
        add(leftLabel).align(Align.left);

        centerLabel = new Label(centerText, Assets.skin);
        centerLabel.setAlignment(Align.center);
        add(centerLabel).expandX().fillX();

        rightLabel = new Label(rightText, Assets.skin);
        add(rightLabel).align(Align.right);
    }
}

/*
 * Shows the lose window over the game HUD. setHiddenOffsetY sizes and centres it and builds one of
 * two layouts, picked by the board's pendingMoves. For 101 it has a quit button, the total score
 * and a share button above a leaderboard panel; otherwise it has a quit button, an image and a tip
 * label. Both layouts end with a pulsing retry button, and setVisible links showing and hiding to
 * the game's ready flag and the ads.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.hud.GameHud;
import com.fenvodor.trappedpirat.ui.leaderboard.LeaderboardPanel;

public final class LoseWindow extends AnimatedWindow {

    /**
     * Style name for the tip label, kept until setHiddenOffsetY builds the layout.
     */
    private String tipText = null;

    GameHud screen;

    /**
     * Reference to this window that the listeners use to hide it.
     */
    final LoseWindow self;

    public LoseWindow(GameHud s, Skin skin, String tips) {
        super(TrappedPirateGame.localize("ui.endgame.window.youlose"), skin, "lose-window");

        tipText = tips;

        screen = s;
        self = LoseWindow.this;
    }

    @Override
    public void setHiddenOffsetY(int w, int h) {
        super.setHiddenOffsetY(w, h);

        // The window covers 90 percent of each side and is centred: for w = 800 the width is 720
        // and x = (800 - 720) / 2 = 40.
        float width = w * 0.9f;
        float height = h * 0.9f;

        float x = (w - width) * 0.5f;
        float y = (h - height) * 0.5f;

        this.setSize(width, height);

        Table t = new Table();

        if(screen.game.board.pendingMoves == 101){
            int score = screen.game.board.stats.getTotal();

            TextButton menuButton = new TextButton(TrappedPirateGame.localize("ui.quit"), Assets.skin,"start-window-button");
            menuButton.addListener(new LoseMenuListener(LoseWindow.this));

            // The menu button sits left and the share button right, which puts the score label
            // between the two buttons in a three-column row.
            this.add(menuButton).width(menuButton.getWidth()).align(Align.left);

            Label label = new Label("" + score, Assets.skin, "default-big");
            label.setName("score_label");

            this.add(label);

            Button shareButton = new TextButton(TrappedPirateGame.localize("ui.share"), Assets.skin,"start-window-button");
            shareButton.addListener(new ShareSurvivorListener(LoseWindow.this, label));

            this.add(shareButton).width(shareButton.getWidth()).align(Align.right);
            this.row();

            // The leaderboard panel is 60 by 35 percent of the given size with a 2.5 percent
            // margin on each side, and its table spans the three columns above.
            t.add(new LeaderboardPanel(Assets.skin, screen.game, w * 0.6f, h * 0.35f, 3, null, null))
                    .padLeft(w * 0.025f).padRight(w * 0.025f)
                    .padTop(h * 0.025f).padBottom(h * 0.025f);
            t.row();
            this.add(t).colspan(3);

        }else{
            TextButton menuButton = new TextButton(TrappedPirateGame.localize("ui.quit"), Assets.skin,"start-window-button");
            menuButton.addListener(new LoseExitListener(LoseWindow.this));

            this.add(menuButton).width(menuButton.getWidth()).align(Align.left);
            this.row();

            Image img = new Image(Assets.loseWPuits);
            img.setName("lose_image");

            // The cell is as wide as the image is high.
            this.add(img).width(img.getHeight());
            this.row();

            Label tipLabel = new Label("", Assets.skin, tipText);
            tipLabel.setName("tips_label");
            // Wrapping needs a width, so the label starts at 80 percent of the window width before
            // it fills the row.
            tipLabel.setWidth(width * 0.8f);
            tipLabel.setWrap(true);

            this.add(tipLabel).expandX().fillX().bottom();


        }

        final TextButton againButton = new TextButton(TrappedPirateGame.localize("ui.retry"), Assets.skin, "start-w-start-button");
        againButton.addListener(new RetryWindowListener(LoseWindow.this));

        // Transform must be on for the scale actions to affect drawing, and the centred origin
        // makes the button grow around its middle.
        againButton.setTransform(true);
        againButton.setOrigin(againButton.getWidth() * 0.5f, againButton.getHeight() * 0.5f);
        // One cycle lasts a second: the scale rises by 0.125 over half a second and falls back
        // over the next, so a button at scale 1 pulses between 1 and 1.125 indefinitely.
        againButton.addAction(
                Actions.forever(
                        Actions.sequence(
                                Actions.scaleBy(0.125f, 0.125f, 0.5f, Interpolation.pow2In),
                                Actions.scaleBy(-0.125f, -0.125f, 0.5f, Interpolation.pow2Out)
                        )
                )
        );

        this.row();
        // colspan(3) spans the full three-column row used in mode 101.
        this.add(againButton).align(Align.center).colspan(3);

        this.setPosition(x, y);
    }

    @Override
    public void setVisible (boolean v)
    {
        super.setVisible(v);

        // Showing the window marks the screen ready. When ads are available and input is disabled, it
        // also shows ads and the ads button. Hiding turns both off whenever a platform exists.
        if(v) {

            if(screen != null){
                if(screen.game != null){
                    screen.game.ready = true;
                }
            }

            if(screen.game.app.platform != null && screen.game.app.platform.isAdReady() && !screen.game.app.isInputEnabled()){
                screen.game.app.platform.showAds(true);
                screen.showAdsButton();
            }

        }else {

            // Hiding checks every link in the chain before turning the ads off.
            if(screen != null && screen.game != null && screen.game.app != null && screen.game.app.platform != null) {
                screen.game.app.platform.showAds(false);
                screen.hideAdsButton();
            }
        }

    }

}

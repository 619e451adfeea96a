/*
 * Builds one level tile on the level-select grid. Each tile places itself from its page and level
 * number and lays out a grade or lock icon, a zero-padded number and an optional gift icon. The
 * saved level and the premium flag choose its listener and whether it is enabled. Sizes and gaps
 * come from LevelSelectScreen fields that resize fills in before any tile is built, and the last
 * unlocked tile built becomes the screen's currentLevelButton.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.BoardConfig;
import com.fenvodor.trappedpirat.objects.Board2;
import com.fenvodor.trappedpirat.support.GameHelpers;

public final class LevelButton extends Button {
    
    final LevelSelectScreen screen;
    private int column;
    private int row;
    
    public LevelButton (LevelSelectScreen pScreen, Board2 test, BoardConfig board, int column, int row, String styleName) {
        
        super (Assets.skin, styleName);
        
        this.screen = pScreen;
        
        this.column = column;
        this.row = row;
        
        // The size is set first because the band offsets below read getHeight().
        setSize (screen.buttonWidth, screen.buttonHeight);
        
        // column is the page, which shifts the tile one whole screen width right. row is the level
        // number 1 to 28, laid out four per band from topY downward.
        float x = ((column - 1) * screen.screenWidth) + screen.marginLeft;
        float y = screen.topY;
        
        // Each band of four levels drops one step of tile height plus verticalGap and restarts at
        // the left. With resize's fractions of width W and height H, level 6 gets x = 0.05W + 1 ×
        // 0.23W = 0.28W and y = 0.5H − 0.25H = 0.25H. Levels above 28 match no band and stay at
        // the first slot.
        if (row < 5) {
            x += (row - 1) * (screen.buttonWidth + screen.horizontalGap);
        }
        else if (row >= 5 && row < 9) {               
            y -= getHeight () + screen.verticalGap; 
            x += (row - 5) * (screen.buttonWidth + screen.horizontalGap);
        }
        else if (row >= 9 && row < 13) {
            y -= (getHeight () + screen.verticalGap) * 2f; 
            x += (row - 9) * (screen.buttonWidth + screen.horizontalGap);
        }
        else if (row >= 13 && row < 17) {
            y -= (getHeight () + screen.verticalGap) * 3f; 
            x += (row - 13) * (screen.buttonWidth + screen.horizontalGap);
        }
        else if (row >= 17 && row < 21) {
            y -= (getHeight () + screen.verticalGap) * 4f; 
            x += (row - 17) * (screen.buttonWidth + screen.horizontalGap);
        }
        else if (row >= 21 && row < 25) {
            y -= (getHeight () + screen.verticalGap) * 5f; 
            x += (row - 21) * (screen.buttonWidth + screen.horizontalGap);
        }
        else if (row >= 25 && row < 29) {
            y -= (getHeight () + screen.verticalGap) * 6f; 
            x += (row - 25) * (screen.buttonWidth + screen.horizontalGap);
        }
        
        setPosition (x, y);
        
        // A centred origin makes the pulse scaling set in resize grow the tile about its middle.
        setOrigin (getWidth () * 0.5f, getHeight () * 0.5f);
        
        final Table table = new Table (Assets.skin);
        final Table iconTable = new Table (Assets.skin);
        iconTable.setSize (screen.leftCellWidth, screen.buttonHeight);
        iconTable.align (Align.bottom | Align.left);
        
        final Table labelTable = new Table (Assets.skin);
        labelTable.setSize (screen.labelCellWidth, screen.buttonHeight);
        labelTable.align (Align.center);
        
        final Table lockTable = new Table (Assets.skin);
        lockTable.setSize (screen.rightCellWidth, screen.buttonHeight);
        lockTable.align (Align.bottom | Align.right);
        
        // Single digits are zero-padded: level 7 gives "07" and level 10 gives "10". The shared
        // screen field only carries the text to the Label.
        screen.levelLabelText = row > 9 ? "" + row : "0" + row;
        
        labelTable.add (new Label (screen.levelLabelText, Assets.skin, "level-button-label"));
        
        final Image aIcon = new Image (Assets.lvlA);
        final Image lockIcon = new Image (Assets.lvlLock);
        final Image giftIcon = new Image (Assets.lvlGift);
        
        // Each icon is scaled to half the tile height and keeps its aspect ratio. For example, a
        // 40×20 region in a 100-high tile becomes 100×50.
        float newHeight = screen.buttonHeight * 0.5f;
        float newWidth = (aIcon.getWidth () / aIcon.getHeight ()) * newHeight;
        aIcon.setSize (newWidth, newHeight);
        
        newHeight = screen.buttonHeight * 0.5f;
        newWidth = (lockIcon.getWidth () / lockIcon.getHeight ()) * newHeight;
        lockIcon.setSize (newWidth, newHeight);
        
        newHeight = screen.buttonHeight * 0.5f;
        newWidth = (giftIcon.getWidth () / giftIcon.getHeight ()) * newHeight;
        giftIcon.setSize (newWidth, newHeight);
        
        if (test != null) {
            // Worlds past the first are gated for non-premium players. The tile is dimmed to half
            // alpha and disabled, its number is hidden, and it gets a StartTapListener instead of
            // board selection.
            if (test.getWorld () > 1 && !screen.game.platform.isPremium ()) {
                addListener (new StartTapListener (this, screen));
                setDisabled (true);
                setColor (screen.disabledColor);
                labelTable.setVisible (false);
            }
            else {
                if (test != null && test.isUnlocked ()) {
                    // Every unlocked tile overwrites this, so the last unlocked tile in
                    // page-then-level order wins.
                    screen.currentLevelButton = this;
                    addListener (new SelectBoardTapListener (this, screen, test));
                    iconTable.add (aIcon).width (aIcon.getWidth ()).height (aIcon.getHeight ());
                    
                    // A score of zero or less shows no grade. The icon keeps its cell but is
                    // hidden, and a gift icon appears if the board holds one.
                    if (test.getScore () <= 0) {
                        aIcon.setVisible (false);
                        
                        if (GameHelpers.holdsGift (board)) {
                            lockTable.add (giftIcon).width (giftIcon.getWidth ()).height (giftIcon.getHeight ());
                        }
                    }
                    else {
                        aIcon.setVisible (true);
                        
                        // The grade uses strict thresholds: above goldScore shows A, above
                        // silverScore B, above bronzeScore C, and anything else D. With
                        // silverScore 600, a score of exactly 600 falls through to the bronze
                        // test.
                        if (test.getScore () > board.goldScore) {
                            aIcon.setDrawable (new TextureRegionDrawable (Assets.lvlA));
                        }
                        else if (test.getScore () > board.silverScore) {
                            aIcon.setDrawable (new TextureRegionDrawable (Assets.lvlB));
                        }
                        else if (test.getScore () > board.bronzeScore) {
                            aIcon.setDrawable (new TextureRegionDrawable (Assets.lvlC));
                        }
                        else if (test.getScore () > board.playerCount) {
                            aIcon.setDrawable (new TextureRegionDrawable (Assets.lvlD));
                        }
                        else {
                            aIcon.setDrawable (new TextureRegionDrawable (Assets.lvlD));
                        }
                    }
                }
                else {
                    // A locked level is disabled with no listener. It shows the lock icon, plus
                    // the gift icon when the board holds one, and hides its number.
                    setDisabled (true);
                    iconTable.add (lockIcon).width (lockIcon.getWidth ()).height (lockIcon.getHeight ());
                    
                    if (GameHelpers.holdsGift (board)) {
                        lockTable.add (giftIcon).width (giftIcon.getWidth ()).height (giftIcon.getHeight ());
                    }
                    
                    labelTable.setVisible (false);
                }
            }
        }
        
        // The table has three equal cells of buttonWidth/3: icon at bottom-left, number centred,
        // gift at bottom-right. setFillParent makes the table follow the button's size.
        table.add (iconTable).width (screen.leftCellWidth).height (screen.buttonHeight).fillY ();
        table.add (labelTable).width (screen.labelCellWidth).height (screen.buttonHeight).fillY ();
        table.add (lockTable).width (screen.rightCellWidth).height (screen.buttonHeight).fillY ();
        
        addActor (table);
        table.setFillParent (true);
    }
    
    public final int getColumn () {
        return column;
    }
    
    public final int getRow () {
        return row;
    }
    
    @Override
    public final void draw (Batch batch, float parentAlpha) {
        
        // The tile is culled when its centre, in levelTable's coordinates, lies outside
        // visibleArea.
        if (screen.visibleArea.contains (this.getX (Align.center), this.getY (Align.center))) {
            super.draw (batch, parentAlpha);
        }
    }
    
}

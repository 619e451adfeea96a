/*
 * Builds a modal window in which the player picks one of eight skins, laid out as a 4 by 2 grid of
 * LevelIconActor icons. The icon whose name matches the selected skin in the settings plays its
 * victory animation. A title label and a coin image sit in the window's table layout, and the coin
 * image carries a SkinChoiceListener. A PurchaseClickListener on the whole window receives the
 * eight icons, the selected-skin buffer, the game, the board and the HUD, so populate must run
 * before that listener can work. dismiss hides the window and detaches it.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.hud.GameHud2;
import com.fenvodor.trappedpirat.hud.actors.LevelIconActor;

public final class ChoosePowerWindow extends Window {

    public ChoosePowerWindow() {
        super(TrappedPirateGame.localize("ninja.skin.choose"), Assets.skin, "choose-power-window");
    }

    /**
     * The window is hidden as well as removed from its parent; the icons built by populate stay as
     * its children until the next populate call clears them.
     */
    public final void dismiss() {
        setVisible(false);
        remove();
    }

    public final void populate(TrappedPirateGame game,
                               Board board,
                               GameHud2 gameHud,
                               int width,
                               int height) {

        // The selected skin name is held in a mutable buffer that is handed to
        // PurchaseClickListener, and each name check below reads it again through toString().
        com.badlogic.gdx.utils.StringBuilder playerName = new com.badlogic.gdx.utils.StringBuilder(game.getSettings().getSelectedSkin());
        // clear() drops the children and cells of any earlier populate call, so calling it again
        // does not stack a second grid; setSize must run before the getWidth()/getHeight() reads
        // below.
        clear();
        setSize(width * 0.8f, height * 0.8f);
        setModal(true);
        setMovable(false);
        align(Align.top);

        Label lblSelectPlayer = new Label(TrappedPirateGame.localize("alteration.choice.window.select"), Assets.skin,
                "double-tap-label");
        lblSelectPlayer.setAlignment(Align.center);
        add(lblSelectPlayer).width(getWidth() * 0.8f);

        Image coinBox = new Image(Assets.symbolChevalBig);
        coinBox.setPosition(getWidth() - coinBox.getWidth(), getHeight() - coinBox.getHeight() - 20f);
        coinBox.addListener(new SkinChoiceListener(this, game));

        // The coin keeps its aspect ratio. For an image of natural size 64 by 32 the factor is
        // 0.5, and a window 800 wide gives coinSize 40, so the cell is 40 by 20.
        float coinFactor = coinBox.getHeight() / coinBox.getWidth();
        float coinSize = getWidth() * 0.05f;
        add(coinBox).width(coinSize).height(coinFactor * coinSize);
        row();


        // The grid is centred on the window's middle, but icon sizes come from the width and
        // height passed in. Width 1000 and height 600 give an 800 by 480 window centred at (400,
        // 240) with 150 by 180 icons, so the first row's y is 330 and the second row's is 150.
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float skinWidth = width * 0.15f;
        float skinHeight = height * 0.3f;
        // The array holds the icons in the order ninja4, 5, 3, 6, then ninja2, 7, 1, 8, which is
        // the order PurchaseClickListener receives them.
        Array<LevelIconActor> skinActors = new Array<LevelIconActor>(8);

        // create first row
        LevelIconActor skinNinja4 = new LevelIconActor("ninja4", skinWidth, skinHeight, true);
        // Column centres sit at -1.5, -0.5, +0.5 and +1.5 skin widths from centre. With width 1000,
        // skinWidth is 150, so four columns span 600 and are centred on x.
        skinNinja4.setPosition(x - skinWidth * 1.5f, y + skinHeight * 0.5f);

        // The match ignores case, and the eight names differ, so at most one icon plays its
        // victory animation; a skin that matches none of them leaves all icons still.
        if ("ninja4".equalsIgnoreCase(playerName.toString())) {
            skinNinja4.playVictory();
        }
        skinActors.add(skinNinja4);
        // addActor puts the icon in as a free child rather than a table cell, so it keeps the
        // position set above while the title and coin are placed by the table layout.
        addActor(skinNinja4);

        LevelIconActor skinNinja5 = new LevelIconActor("ninja5", skinWidth, skinHeight, true);
        skinNinja5.setPosition(x - skinWidth * 0.5f, y + skinHeight * 0.5f);
        if ("ninja5".equalsIgnoreCase(playerName.toString())) {
            skinNinja5.playVictory();
        }

        skinActors.add(skinNinja5);
        addActor(skinNinja5);


        LevelIconActor skinNinja3 = new LevelIconActor("ninja3", skinWidth, skinHeight, true);
        skinNinja3.setPosition(x + 0.5f * skinWidth, y + 0.5f * skinHeight);
        if ("ninja3".equalsIgnoreCase(playerName.toString())) {
            skinNinja3.playVictory();
        }
        skinActors.add(skinNinja3);
        addActor(skinNinja3);

        LevelIconActor skinNinja6 = new LevelIconActor("ninja6", skinWidth, skinHeight, true);
        skinNinja6.setPosition(x + 1.5f * skinWidth, y + 0.5f * skinHeight);
        if ("ninja6".equalsIgnoreCase(playerName.toString())) {
            skinNinja6.playVictory();
        }
        skinActors.add(skinNinja6);
        addActor(skinNinja6);

        // create second row
        LevelIconActor skinNinja2 = new LevelIconActor("ninja2", skinWidth, skinHeight, game.platform.isPremium());
        // The second row sits half a skin height below centre. It passes isPremium() where the
        // first row passes true, and its actors get the names ninja_e to ninja_h.
        skinNinja2.setName("ninja_e");
        skinNinja2.setPosition(x - 1.5f * skinWidth, y - 0.5f * skinHeight);
        if ("ninja2".equalsIgnoreCase(playerName.toString())) {
            skinNinja2.playVictory();
        }
        skinActors.add(skinNinja2);
        addActor(skinNinja2);

        LevelIconActor skinNinja7 = new LevelIconActor("ninja7", skinWidth, skinHeight, game.platform.isPremium());
        skinNinja7.setName("ninja_f");
        skinNinja7.setPosition(x - 0.5f * skinWidth, y - 0.5f * skinHeight);
        if ("ninja7".equalsIgnoreCase(playerName.toString())) {
            skinNinja7.playVictory();
        }
        skinActors.add(skinNinja7);
        addActor(skinNinja7);

        LevelIconActor skinNinja1 = new LevelIconActor("ninja1", skinWidth, skinHeight, game.platform.isPremium());
        skinNinja1.setName("ninja_g");
        skinNinja1.setPosition(x + 0.5f * skinWidth, y - 0.5f * skinHeight);
        if ("ninja1".equalsIgnoreCase(playerName.toString())) {
            skinNinja1.playVictory();
        }
        skinActors.add(skinNinja1);
        addActor(skinNinja1);

        LevelIconActor skinNinja8 = new LevelIconActor("ninja8", skinWidth, skinHeight, game.platform.isPremium());
        skinNinja8.setName("ninja_h");
        skinNinja8.setPosition(x + 1.5f * skinWidth, y - 0.5f * skinHeight);
        if ("ninja8".equalsIgnoreCase(playerName.toString())) {
            skinNinja8.playVictory();
        }

        skinActors.add(skinNinja8);
        addActor(skinNinja8);
        // The listener is attached to the whole window, not to each icon, and gets the same
        // playerName buffer the checks above read.
        addListener(new PurchaseClickListener(this, skinActors, playerName, game, board, gameHud));
    }
}

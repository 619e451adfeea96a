/*
 * Builds a hidden, modal, non-movable licence window with a title, two text labels and a close
 * button, stacked top-aligned in four rows. layout clears any earlier content first, so it can be
 * called again with new sizes, but the caller still has to make the window visible.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;

public final class LicenceWindow extends Window{

    public LicenceWindow() {
        super("", Assets.skin, "default-window-mini");
    }

    public void layout(int width, int height){
        this.clear();
        this.align(Align.top);

        // For 1000 by 800 this gives a 700 by 480 window.
        this.setSize(width * 0.7f, height * 0.6f);
        // The window's centre is placed at (width, height), the middle of the menu's stage, which
        // is twice the given size.
        this.setPosition(width, height, Align.center);

        this.setVisible(false);
        this.setModal(true);
        this.setMovable(false);

        Label title = new Label(TrappedPirateGame.localize("ui.licences"), Assets.skin);
        // Padding is read from getHeight after setSize, so it is a tenth of the new height, e.g.
        // 48 for a 480-high window.
        this.add(title).top().padBottom(this.getHeight() * 0.1f);

        this.row();

        Label musicParts = new Label(TrappedPirateGame.localize("ui.licences.text1"), Assets.skin, "default-small");
        this.add(musicParts);

        this.row();

        Label musicParts2 = new Label(TrappedPirateGame.localize("ui.licences.text2"), Assets.skin, "default-small");
        this.add(musicParts2);

        this.row();

        TextButton closeButton = new TextButton(TrappedPirateGame.localize("ui.close"), Assets.skin);
        // As a capture listener it runs in the capture phase, before the button's ordinary
        // listeners.
        closeButton.addCaptureListener(new LicenceCloseListener(LicenceWindow.this));

        this.add(closeButton).padTop(this.getHeight() * 0.1f);
    }

}

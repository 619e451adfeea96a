/*
 * Forces the hosting option off on click, unlike HostToggleListener, which follows the box state.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class ResetHostOptionListener extends ClickListener {

    private CheckBox checkBox;
    private TextButton playButton;
    private TextButton hostButton;

    ResetHostOptionListener(MenuScreen screen, CheckBox checkBox, TextButton playButton, TextButton hostButton) {
        this.checkBox = checkBox;
        this.playButton = playButton;
        this.hostButton = hostButton;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The box is unchecked whatever its state, and the play button text and host button are
        // set to match, so the button never keeps the host label.
        this.checkBox.setChecked(false);
        this.playButton.setText(TrappedPirateGame.localize("ui.play"));
        this.hostButton.setVisible(false);
    }
}

/*
 * Keeps the play button in step with the host checkbox.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class HostToggleListener extends ClickListener {

    private CheckBox hostCheck;
    private TextButton playButton;
    private TextButton hostButton;

    HostToggleListener(MenuScreen screen, CheckBox hostCheck, TextButton playButton, TextButton hostButton) {
        this.hostCheck = hostCheck;
        this.playButton = playButton;
        this.hostButton = hostButton;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // When the box is checked, the play button shows the host label and the host button
        // appears. When it is not, the plain play label returns and the host button is hidden. The
        // state is read at click time, so the result follows whatever the box holds once the click
        // is handled.
        if (this.hostCheck.isChecked()) {
            this.playButton.setText(TrappedPirateGame.localize("ui.menuscreen.arena.host"));
            this.hostButton.setVisible(true);
        } else {
            this.playButton.setText(TrappedPirateGame.localize("ui.play"));
            this.hostButton.setVisible(false);
        }
    }
}

/*
 * Handles a tap on the Bluetooth option in the arena menu, but only when the game has a platform.
 * When Bluetooth is missing, it forces the host checkbox on and shows an error dialog. When
 * Bluetooth is present, it checks the join box, switches the play button to hosting and shows an
 * explanation dialog. Both dialogs are built the same way, and each one closes through its own
 * dismiss listener.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class BluetoothToggleListener extends ClickListener {

    private CheckBox hostCheck;
    private CheckBox joinCheck;
    private TextButton playButton;
    private TextButton hostButton;
    private MenuScreen screen;

    BluetoothToggleListener(MenuScreen screen, CheckBox hostCheck, CheckBox joinCheck, TextButton playButton, TextButton hostButton) {
        this.screen = screen;
        this.hostCheck = hostCheck;
        this.joinCheck = joinCheck;
        this.playButton = playButton;
        this.hostButton = hostButton;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Without a platform the click changes nothing and opens no dialog.
        if (this.screen.game.platform != null) {
            // do we have bluetooth?
            if (!this.screen.game.platform.isBluetoothAvailable()) {
                // With no Bluetooth the host box is forced on and the join box off, and the play
                // button text and host button are left as they were.
                this.hostCheck.setChecked(true);
                this.joinCheck.setChecked(false);

                Dialog dialog = new Dialog("", Assets.skin, "default-window-mini");
                // clear() removes the Dialog's default child tables, so the wrapped label added
                // below is the window's only cell and pack() sizes the dialog to that label.
                dialog.clear();
                dialog.align(Align.center);
                dialog.setModal(true);
                dialog.setMovable(false);

                Label dialogMessage = new Label(TrappedPirateGame.localize("ui.menuscreen.arena.error.no.bluetooth"),
                        Assets.skin, screen.skinName);
                dialogMessage.setWrap(true);
                dialogMessage.setAlignment(Align.center);
                dialog.add(dialogMessage).expandX().fillX();
                dialog.row();
                // The listener sits on the whole dialog, so a click anywhere in it hides it, while
                // setModal(true) keeps the menu behind from getting input until then.
                dialog.addListener(new DismissBluetoothErrorListener(this, dialog));
                dialog.pack();
                dialog.show(this.screen.stage);
            } else {
                // With Bluetooth available, the join box is checked and the play button gets the
                // host label with the host button shown, all before the explanation dialog opens.
                this.joinCheck.setChecked(true);
                this.playButton.setText(TrappedPirateGame.localize("ui.menuscreen.arena.host"));
                this.hostButton.setVisible(true);

                Dialog dialog = new Dialog("", Assets.skin, "default-window-mini");
                dialog.clear();
                dialog.align(Align.center);
                dialog.setModal(true);
                dialog.setMovable(false);

                Label dialogMessage = new Label(TrappedPirateGame.localize("ui.menuscreen.arena.bluetooth.explain"),
                        Assets.skin, screen.skinName);
                dialogMessage.setWrap(true);
                dialogMessage.setAlignment(Align.center);
                dialog.add(dialogMessage).expandX().fillX();
                dialog.row();
                dialog.addListener(new DismissBluetoothInfoListener(this, dialog));
                dialog.pack();
                dialog.show(this.screen.stage);
            }
        }
    }
}

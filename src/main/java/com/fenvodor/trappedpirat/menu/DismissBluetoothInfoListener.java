/*
 * Hides the Bluetooth explanation dialog that BluetoothToggleListener opens; a click anywhere on
 * the dialog closes it.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissBluetoothInfoListener extends ClickListener {

    private Dialog dialog;

    DismissBluetoothInfoListener(BluetoothToggleListener owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.dialog.hide();
    }
}

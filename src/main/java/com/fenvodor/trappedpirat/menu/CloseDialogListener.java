/*
 * Hides the dialog it was built with when that dialog is tapped, playing the click sound first.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class CloseDialogListener extends ActorGestureListener {

    private Dialog dialog;

    CloseDialogListener(LocalGameDialogListener owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        // The click sound plays before the hide, so it is heard even when the dialog closes at
        // once.
        Assets.playSound(Assets.clickButtonSound, 0.8f);
        this.dialog.hide();
    }
}

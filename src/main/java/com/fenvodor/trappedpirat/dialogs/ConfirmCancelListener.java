/*
 * Handles a tap on the confirm dialog's Cancel button. After the click sound it stops the dialog's
 * local host or closes its client session, whichever was set, and then hides the dialog.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class ConfirmCancelListener extends ActorGestureListener {
    private ConfirmDialog dialog;

    ConfirmCancelListener(ConfirmDialog d) {
        dialog = d;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int b) {
        Assets.playSound(Assets.clickButtonSound, 0.8f);

        if(dialog.localHost != null) {
            dialog.localHost.stop();
        }

        if(dialog.localSession != null) {
            dialog.localSession.closeClient();
        }

        dialog.hide();
    }
}

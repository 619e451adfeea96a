/*
 * Cancels a pending local client connection when tapped, hiding the menu's hint panel and stopping
 * the connection attempt.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.multi.local.ClientConnection;

final class ConnectCancelListener extends ActorGestureListener {

    private LocalGameDialogListener owner;

    private ClientConnection client;

    private Thread thread;

    ConnectCancelListener(LocalGameDialogListener owner, ClientConnection client, Thread thread) {
        this.owner = owner;
        this.client = client;
        this.thread = thread;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.clickButtonSound, 0.8f);
        owner.menu.hintPanel.hide();
        // With no client, only the hint panel is hidden; otherwise the connecting thread, when one
        // was given, is interrupted before the client is closed.
        if (this.client != null) {
            if (this.thread != null) {
                this.thread.interrupt();
            }
            this.client.closeClient();
        }
    }
}

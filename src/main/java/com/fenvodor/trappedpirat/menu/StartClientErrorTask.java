/*
 * Reports a failure to start the local client: it shows the error to the player and hides the hint
 * panel.
 */
package com.fenvodor.trappedpirat.menu;

import com.fenvodor.trappedpirat.TrappedPirateGame;

import java.io.IOException;

final class StartClientErrorTask implements Runnable {

    private ServerThreadRunnable owner;

    private IOException error;

    StartClientErrorTask(ServerThreadRunnable owner, IOException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        // The message is the localized prefix, a space and the exception message; a null message
        // is joined as the text "null", and without a platform no message is shown.
        if (owner.owner.menu.game.platform != null) {
            owner.owner.menu.game.platform.showMessage(TrappedPirateGame.localize("ui.menuscreen.arena.error.startclient") + " " + this.error.getMessage());
        }
        // The hint panel is hidden even when there is no platform to show the message.
        owner.owner.menu.hintPanel.hide();
    }
}

/*
 * Accepts a pending network invitation when tapped and closes the invitation dialog.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class StartHostListener extends ActorGestureListener {

    private MenuScreen screen;

    StartHostListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.clickButtonSound, 0.8f);
        // The dialog is hidden on every tap, even when there is no network to accept with.
        this.screen.invitationDialog.hide();

        if (this.screen.game.getNetwork() != null) {
            // The screen is reset before acceptInvitation is called.
            this.screen.game.resetScreen();
            this.screen.game.getNetwork().acceptInvitation();
        }
    }
}

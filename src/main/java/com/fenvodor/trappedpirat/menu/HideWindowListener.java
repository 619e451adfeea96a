/*
 * Closes the menu screen's invitation dialog when tapped, after the click sound plays, without
 * acting on the invitation.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class HideWindowListener extends ActorGestureListener {

    private MenuScreen screen;

    HideWindowListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.clickButtonSound, 0.8f);
        this.screen.invitationDialog.hide();
    }
}

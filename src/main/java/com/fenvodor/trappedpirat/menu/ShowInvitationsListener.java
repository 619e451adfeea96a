/*
 * Tap handler for the show-invitations button. It shows the menu buttons, plays the click sound,
 * resets the game screen and reports the press. When a network object exists, it asks that object
 * to show invitations.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class ShowInvitationsListener extends ActorGestureListener {
        private MenuScreen menu;
    ShowInvitationsListener(MenuScreen menuScreen) {
                menu = menuScreen;
        }

    @Override
    public final void tap(InputEvent event, float x, float y, int pointer, int button) {
                // This first call already makes the buttons visible when getNetwork() returns
                // null; the call below repeats it.
                menu.setButtonsVisible(true);
                Assets.playSound(Assets.clickButtonSound, 0.8f);
        	menu.game.resetScreen();

                if (menu.game.platform != null) {
                    menu.game.platform.trackEvent("ui_action", "button_press", "online_show_invitations", 1L);
                }

                if (menu.game.getNetwork() != null) {
                        menu.setButtonsVisible(true);
                        menu.game.getNetwork().showInvitations();
                }
        }
}

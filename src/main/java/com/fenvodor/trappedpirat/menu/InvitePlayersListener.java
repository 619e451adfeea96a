/*
 * Tap handler for the invite-players button. It plays the click sound, shows the menu buttons,
 * resets the game screen, copies the menu's default scale into TrappedPirateGame.defaultScale and
 * reports the press. When a network object exists, it asks that object to invite players.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class InvitePlayersListener extends ActorGestureListener {
        private MenuScreen menu;

        InvitePlayersListener(MenuScreen menuScreen) {
                menu = menuScreen;
        }


        @Override
        public final void tap(InputEvent event, float x, float y, int pointer, int button) {
			Assets.playSound(Assets.clickButtonSound,0.8f);
			menu.setButtonsVisible(true);
			menu.game.resetScreen();

			TrappedPirateGame.defaultScale = menu.getDefaultScale();
			if(menu.game.platform != null ) {
                menu.game.platform.trackEvent("ui_action", "button_press", "online_invite_players", 1L);
            }

			// When getNetwork() returns null, the tap ends after the scale update and the
			// analytics call.
			if (menu.game.getNetwork() != null) {
				menu.setButtonsVisible(true);
				menu.game.getNetwork().invitePlayers();
			}
		}

}

/*
 * Tap handler for the online button. It plays the click sound and reports the press. It then opens
 * the rank menu for a signed-in player, or otherwise shows a localized alert through
 * game.platform.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class OnlineNetworkListener extends ActorGestureListener {

	private MenuScreen menu;
	OnlineNetworkListener(MenuScreen menuScreen) {
		menu = menuScreen;
	}

	@Override
	public final void tap(InputEvent event, float x, float y, int pointer, int button) {
		Assets.playSound(Assets.clickButtonSound, 0.8f);
		if (menu.game.platform != null) {
			menu.game.platform.trackEvent("ui_action", "button_press", "online_network_button", 1L);
		}
		// When there is no bridge or no sign-in, the alert needs game.platform; if both platform
		// objects are null, the tap ends after the sound.
		if (menu.game.platformBridge != null && menu.game.platformBridge.isSignedIn()) {
			menu.showRankMenu();
		} else if (menu.game.platform != null) {
			menu.game.platform.showMessage(TrappedPirateGame.localize("ui.menuscreen.arena.online.googleplus.alert"));
		}
	}
}

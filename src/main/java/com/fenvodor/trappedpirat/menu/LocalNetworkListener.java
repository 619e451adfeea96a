/*
 * Tap handler that plays the click sound and reports the press when game.platform is set. It then
 * calls menu.showOnlineMenu() on every tap, whether or not a platform is present.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class LocalNetworkListener extends ActorGestureListener {
	private MenuScreen menu;
	
	LocalNetworkListener(MenuScreen menuScreen) {
		menu = menuScreen;
	}
	
	@Override
        public final void tap(InputEvent event, float x, float y, int pointer, int button) {
		Assets.playSound(Assets.clickButtonSound,0.8f);
		if (menu.game.platform != null) {
			menu.game.platform.trackEvent("ui_action", "button_press", "local_network_button", 1L);			
		}
		menu.showOnlineMenu();
	}
}

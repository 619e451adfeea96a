/*
 * Tap handler for the arcade button. It plays the click sound and reports the press when
 * game.platform is set. It then replaces the current screen with a new LoadingScreen.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class ArcadeListener extends ActorGestureListener {
	private MenuScreen menu;
	
	ArcadeListener(MenuScreen menuScreen) {
		menu = menuScreen;
	}
	
	@Override
        public final void tap(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.clickButtonSound, 0.8f);
        if (menu.game.platform != null) {
            menu.game.platform.trackEvent("ui_action", "button_press", "arcade_button", 1L);
        }
        // Only the analytics call depends on game.platform; the screen switch runs on every tap.
        menu.game.setCurrentScreen(new LoadingScreen(menu.game, 6));
	}

}

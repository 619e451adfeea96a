/*
 * Handles a tap on the games controller icon: it plays the click sound, records the press when a
 * platform is present, and opens the menu's sub-window.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

/**
 * The games controller icon opens the multiplayer (arena) window.
 */
final class ArenaListener extends ActorGestureListener {
	private MenuScreen menu;

	ArenaListener(MenuScreen menuScreen) {
		menu = menuScreen;
	}

	@Override
	public final void tap(InputEvent event, float x, float y, int pointer, int button) {
		Assets.playSound(Assets.clickButtonSound, 0.8f);
		// The platform may be null; the event is then skipped.
		if (menu.game.platform != null) {
			menu.game.platform.trackEvent("ui_action", "button_press", "arena_button", 1L);
		}
		menu.showSubWindow(null);
	}
}

package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.menu.LoadingScreen;

final class ErrorQuitListener extends ActorGestureListener {

	private GameMenuScreen screen;

	ErrorQuitListener(GameMenuScreen screen) {
		this.screen = screen;
	}
	/**
	 * Replaces the current screen with a loading screen, which loads the menu assets and opens the
	 * MenuScreen at fallbackScale.
	 */
	@Override public final void tap(InputEvent n, float inputX, float inputY, int count, int button) {
		screen.game.app.setCurrentScreen(new LoadingScreen(screen.game.app, 1));
	}
}

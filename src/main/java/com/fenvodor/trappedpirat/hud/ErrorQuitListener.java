package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.menu.MenuScreen;

final class ErrorQuitListener extends ActorGestureListener {

	private GameMenuScreen screen;

	ErrorQuitListener(GameMenuScreen screen) {
		this.screen = screen;
	}
	/**
	 * Replaces the current screen with a new MenuScreen at fallbackScale.
	 */
	@Override public final void tap(InputEvent n, float inputX, float inputY, int count, int button) {
		screen.game.app.setCurrentScreen(new MenuScreen(screen.game.app, TrappedPirateGame.fallbackScale));
	}
}

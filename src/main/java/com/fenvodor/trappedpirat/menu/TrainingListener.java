package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

/**
 * The solo window's training button: a match against the computer, through a loading screen with
 * argument 5.
 */
final class TrainingListener extends ActorGestureListener {
	private MenuScreen menu;

	TrainingListener(MenuScreen menuScreen) {
		menu = menuScreen;
	}

	@Override
	public final void tap(InputEvent event, float x, float y, int pointer, int button) {
		Assets.playSound(Assets.clickButtonSound, 0.8f);
		menu.game.setCurrentScreen(new LoadingScreen(menu.game, 5));
	}
}

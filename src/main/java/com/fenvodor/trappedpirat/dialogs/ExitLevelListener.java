/*
 * On a tap, plays the click sound at volume 0.8 and then replaces the current screen with a new
 * LoadingScreen for the owner window's app, built with the argument 7.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.menu.LoadingScreen;

final class ExitLevelListener extends ActorGestureListener {

	private StartGameWindow owner;

	ExitLevelListener(StartGameWindow owner){
		this.owner =owner;
	}

	@Override
	public final void tap (InputEvent event, float x, float y, int count, int button) {
		Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
		owner.game.app.setCurrentScreen(new LoadingScreen (owner.game.app, 7));
	}
}

/*
 * Lets a tap on the outro leave for the credits roll once track 0 is empty or complete; earlier
 * taps are ignored. It first waits on the asset manager until every queued asset has loaded.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class CutsceneSkipTapListener extends ActorGestureListener {
	private CutsceneScreen screen;
	
	CutsceneSkipTapListener(CutsceneScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void tap (InputEvent event, float x, float y, int count, int button) { 
		if (this.screen.animationState.getCurrent(0) == null || this.screen.animationState.getCurrent(0).isComplete()) {
			Assets.assetManager.finishLoading();
			
			// Procedi alla schermata di crediti
			this.screen.game.setCurrentScreen(new CreditsScreen(this.screen.game, 1));
		}
	}
	
};

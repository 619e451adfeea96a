/*
 * Any tap on the actor this listener is attached to calls the credits screen's goBack, which plays
 * the back sound and, in mode 2, returns to the menu.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class CreditsBackTapListener extends ActorGestureListener {
	private CreditsScreen screen;
	
	CreditsBackTapListener(CreditsScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void tap (InputEvent event, float x, float y, int count, int button) {
		this.screen.goBack();
	}
	
};

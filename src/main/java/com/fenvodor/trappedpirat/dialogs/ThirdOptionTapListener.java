/*
 * Forwards every tap on its actor straight to the owning settings window's decreaseTurns; it plays
 * no sound and makes no checks of its own.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Tap on the turns' left arrow: one turn fewer.
 */
final class ThirdOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	ThirdOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.decreaseTurns();
	}
}

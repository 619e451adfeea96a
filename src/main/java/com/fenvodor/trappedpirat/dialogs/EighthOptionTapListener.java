/*
 * Forwards every tap on its actor straight to the owning settings window's increaseSpeed; it plays
 * no sound and makes no checks of its own.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Tap on the speed's right arrow: faster.
 */
final class EighthOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	EighthOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.increaseSpeed();
	}
}

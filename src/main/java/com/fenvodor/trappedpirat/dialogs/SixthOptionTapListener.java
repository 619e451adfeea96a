package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Tap on the ring size's right arrow: a larger ring.
 */
final class SixthOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	SixthOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.increaseRingSize();
	}
}

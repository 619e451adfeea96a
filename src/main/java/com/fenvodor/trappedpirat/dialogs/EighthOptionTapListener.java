package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * The ordinal and grid number differ: the eighth option toggles grid 7 on the window.
 */
final class EighthOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	EighthOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.toggleGrid7();
	}
}

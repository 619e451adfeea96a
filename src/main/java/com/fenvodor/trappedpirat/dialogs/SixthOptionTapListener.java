package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * The ordinal and grid number differ: the sixth option toggles grid 5 on the window.
 */
final class SixthOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	SixthOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.toggleGrid5();
	}
}

package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * The ordinal and grid number differ: the fourth option toggles grid 3 on the window.
 */
final class FourthOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	FourthOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.toggleGrid3();
	}
}

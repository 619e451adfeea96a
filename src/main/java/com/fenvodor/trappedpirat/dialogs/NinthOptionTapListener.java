package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * The ordinal and grid number differ: the ninth option toggles grid 8 on the window.
 */
final class NinthOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	NinthOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.toggleGrid8();
	}
}

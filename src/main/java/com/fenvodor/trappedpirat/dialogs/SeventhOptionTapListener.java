package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * The ordinal and grid number differ: the seventh option toggles grid 6 on the window.
 */
final class SeventhOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	SeventhOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.toggleGrid6();
	}
}

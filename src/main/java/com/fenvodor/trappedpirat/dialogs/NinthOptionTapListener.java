package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Tap on the Cancel button or the close icon: closes the window and tells the host.
 */
final class NinthOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	NinthOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.cancel();
	}
}

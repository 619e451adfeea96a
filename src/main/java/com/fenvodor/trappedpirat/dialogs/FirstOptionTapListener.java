package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Tap on the Start button: starts the match with the chosen settings.
 */
final class FirstOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	FirstOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.start();
	}
}

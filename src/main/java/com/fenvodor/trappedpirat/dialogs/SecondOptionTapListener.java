package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Tap on the mode's right arrow: shows the next mode.
 */
final class SecondOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	SecondOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.nextMode();
	}
}

package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Each tap flips the grid 17 to 24 setting on the window and does nothing else.
 */
final class SecondOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	SecondOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.toggleGrids17to24();
	}
}

package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Each tap flips the grid 1 to 12 setting on the window and does nothing else.
 */
final class FirstOptionTapListener extends ActorGestureListener {
	private MultiplayerSettingsWindow screen;

	FirstOptionTapListener(MultiplayerSettingsWindow self){
		screen = self;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		screen.toggleGrids1to12();
	}
}

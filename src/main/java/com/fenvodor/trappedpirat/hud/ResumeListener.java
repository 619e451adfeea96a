/*
 * Tap handler for the pause menu's Resume button that hides the menu window and brings back the
 * hint image shared through GameHud2, reversing GameMenuScreen.onDismissed.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class ResumeListener extends ActorGestureListener {

	private GameMenuScreen screen;

    ResumeListener(GameMenuScreen screen) {
		this.screen = screen;
	}

	@Override public final void tap(InputEvent n, float inputX, float inputY, int count, int button) {
		GameHud2.hintImage.setVisible(true);
		screen.menuWindow.setVisible(false);
	}
}

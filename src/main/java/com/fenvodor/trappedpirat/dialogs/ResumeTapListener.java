/*
 * Plays the click sound and starts the pause window's hide animation, passing a ResumeRunnable
 * that hides the window and resumes the board.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class ResumeTapListener extends ActorGestureListener {

	final PauseWindow window;

	ResumeTapListener(PauseWindow window){
		this.window = window;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
		window.animateHide(new ResumeRunnable(this));
	}
}

/*
 * Plays the click sound and has the pause window animate out, passing a RestartRunnable that
 * performs the restart and reads window through this listener.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class RestartTapListener extends ActorGestureListener {
	final PauseWindow window;
	RestartTapListener(PauseWindow window){
		this.window = window;
	}

	@Override
	public void tap (InputEvent event, float x, float y, int count, int button) {
		Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
		window.animateHide(new RestartRunnable(this));
	}
}

/*
 * Handles a tap on the decline button of the end window's sign-in dialog by playing a click and
 * closing the dialog; without a platform bridge the tap does nothing.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

// Listener for sign in dialog
final class NoThanksListener extends ActorGestureListener {
	private EndWindow endWindow;
	
	NoThanksListener(EndWindow endWindow) {
		this.endWindow = endWindow;
	}
	
	@Override
	public final void tap(InputEvent event, float x, float y, int count, int button) {
		if (endWindow.game.game.app.platformBridge != null) {
			Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);										
			endWindow.signInDialog.setVisible(false);			
		}
	}
}

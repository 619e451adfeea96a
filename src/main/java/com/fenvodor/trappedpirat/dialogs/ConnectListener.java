/*
 * Handles a tap on the connect button of the end window's sign-in dialog. When a platform bridge
 * exists it plays a click, and if no player is signed in it starts sign-in and hides the dialog.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

// Listener for connect in sign in dialog
final class ConnectListener extends ActorGestureListener {
	private EndWindow endWindow;
	
	ConnectListener(EndWindow endWindow) {
		this.endWindow = endWindow;
	}
	
	@Override
	public final void tap(InputEvent event, float x, float y, int count, int button) {
		if (endWindow.game.game.app.platformBridge != null) {
			Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);										
			if (!endWindow.game.game.app.platformBridge.isSignedIn()) {
				endWindow.game.game.app.platformBridge.signIn(null);
				endWindow.signInDialog.setVisible(false);
			}
		}
	}
}

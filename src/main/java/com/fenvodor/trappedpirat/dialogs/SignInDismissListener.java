/*
 * On a tap, hides the owner's sign-in dialog and plays the click sound.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class SignInDismissListener extends ActorGestureListener{

	private StartGameWindow owner;

	SignInDismissListener( StartGameWindow owner){
		this.owner = owner;
	}

	@Override
	public final void tap (InputEvent event, float x, float y, int count, int button) {
		// When platformBridge is null the tap does nothing: it plays no sound and does not hide
		// the dialog.
		if (owner.game.app.platformBridge !=null){
			Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
		owner.signInDialog.setVisible(false);
		}
	}
}

/*
 * Closes its unlock dialog on any tap, after playing the click sound at volume 0.8; buildLayout
 * attaches one of these to each dialog's OK button.
 */
package com.fenvodor.trappedpirat.ui.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class DismissListener extends ActorGestureListener {
	private UnlockDialog dialog;

	DismissListener(UnlockDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void tap(InputEvent event, float x, float y, int count, int button) {
		Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
		dialog.hide();
	}
}

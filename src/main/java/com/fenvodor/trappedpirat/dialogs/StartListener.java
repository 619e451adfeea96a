/*
 * Handles a tap on the ready dialog's start button by asking the app's network layer to start the
 * match, passing true.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class StartListener extends ActorGestureListener {
	
	private ReadyDialog dialog;

	StartListener(ReadyDialog readyDialog) {
		dialog = readyDialog;
	}

	@Override
	public final void tap(InputEvent event, float x, float y, int count, int button) {
		dialog.match.app.getNetwork().startMatch(true);
	}
}

/*
 * Handles a tap on the ready dialog's cancel button: it leaves the current network match, then
 * replaces the app's screen with a new loading screen built with argument 1.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.menu.LoadingScreen;

final class CancelListener extends ActorGestureListener {
	
	private ReadyDialog dialog;

	CancelListener(ReadyDialog readyDialog) {
		dialog = readyDialog;
	}

	@Override
	public final void tap(InputEvent event, float x, float y, int count, int button) {
		dialog.match.app.getNetwork().leaveMatch();
		dialog.match.app.setCurrentScreen(new LoadingScreen(dialog.match.app, 1));
	}
}

/*
 * Handles a tap on the ready dialog's quit button with the same two steps as the cancel listener:
 * it leaves the network match, then switches to a loading screen built with argument 1.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.menu.LoadingScreen;

final class QuitListener extends ActorGestureListener {
	
	private ReadyDialog dialog;

	QuitListener(ReadyDialog readyDialog) {
		dialog = readyDialog;
	}

	@Override
	public final void tap(InputEvent event, float x, float y, int count, int button) {
		dialog.match.app.getNetwork().leaveMatch();
		dialog.match.app.setCurrentScreen(new LoadingScreen(dialog.match.app, 1));
	}
}

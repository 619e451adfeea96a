/*
 * Passed to signIn by ConfirmExitListener; on update it finds the actor named leaderboard_name on
 * the start window, refreshes it as a LeaderboardPanel and hides the sign-in dialog.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.fenvodor.trappedpirat.support.Updatable;
import com.fenvodor.trappedpirat.ui.leaderboard.LeaderboardPanel;

final class LeaderboardCloseCallback implements Updatable {
	private ConfirmExitListener owner;

	LeaderboardCloseCallback(ConfirmExitListener screenChangeListener) {
		owner = screenChangeListener;
	}

	@Override
	public final void update() {
		LeaderboardPanel panel = (LeaderboardPanel) owner.panel.findActor("leaderboard_name");
		panel.updateState();
		owner.panel.signInDialog.setVisible(false);
	}
}

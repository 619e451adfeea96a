/*
 * Runs after the start window's hide animation; it hides the window through self and gives the
 * three chosen power ids to the board.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard;

final class StartLevelRunnable implements Runnable{

	private StartLevelTapListener listener;

	StartLevelRunnable(StartLevelTapListener listener){
		this.listener = listener;
	}

	@Override
	public void run() {
		// The next line casts the board to ChallengeBoard, so the game board must be one here.
		listener.owner.self.setVisible(false);
		((ChallengeBoard)listener.owner.game.board).setPowers(listener.owner.power1Id, listener.owner.power2Id, listener.owner.power3Id);
	}

}

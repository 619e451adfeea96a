/*
 * On every tick, clears the trajectory from the board's HUD and makes the controls visible again.
 * Nothing is counted or stopped.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.objects.piece.ActionAdapter;

final class TutorialTurnListener extends ActionAdapter
{
	
	private ChallengeBoard board;
	
	TutorialTurnListener(ChallengeBoard board) 
	{
		this.board = board;
	}

	@Override
	public final void onTick() {
		super.onTick();
		
		
		board.game2.hud.clearTrajectory();
		board.game2.hud.setControlsVisible(true);
	}
}

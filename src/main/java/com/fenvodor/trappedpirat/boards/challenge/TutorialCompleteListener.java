/*
 * When onActivateAt receives position 2, it clears the active slot's listener, shows the controls
 * and removes the trajectory. Other positions only reach the base adapter.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.objects.piece.ActionAdapter;

final class TutorialCompleteListener extends ActionAdapter
{
	
	private ChallengeBoard board;
	
	TutorialCompleteListener(ChallengeBoard board) 
	{
		this.board = board;
	}

	@Override
	public final void onActivateAt(int position) {
		super.onActivateAt(position);
		
		if ( position == 2 ) {
			
			board.activeSlot.setListener(null);
			
			board.game2.hud.setControlsVisible(true);
			board.game2.hud.clearTrajectory();
			
		}
		
	}

   
}

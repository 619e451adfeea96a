/*
 * Counts activations and, on exactly the second one, clears the trajectory and shows the controls
 * through the step listener's owner board. Later activations only raise the count.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.objects.piece.ActionAdapter;

final class TutorialFollowUpListener extends ActionAdapter
{
	
	private TutorialStepListener outer;
	private int count = 0;
	
	TutorialFollowUpListener(TutorialStepListener outerClass) 
	{
		outer = outerClass;
	}

	@Override
	public final void onActivateAt(int position) {
		super.onActivateAt(position);
		
		this.count++;
		
		if(this.count == 2) 
		{
			outer.owner.board.game2.hud.clearTrajectory();
			outer.owner.board.game2.hud.setControlsVisible(true);
		}
		
	}
}

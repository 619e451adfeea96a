/*
 * Steps through a tutorial sequence on the owner board's HUD. The second activation draws a
 * trajectory, and the fourth clears it, shows the controls and calls placeAt. The first
 * deactivation hides the controls, draws a new trajectory and hands the active slot to a
 * TutorialFollowUpListener.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.objects.piece.ActionAdapter;

final class TutorialStepListener extends ActionAdapter
{
    final RoundFiveCallback owner;
    private int stepCount = 0;
    private boolean finished = false;

    TutorialStepListener(RoundFiveCallback target) 
    {
        this.owner = target;
    }

    @Override
    public final void onActivateAt(int position)
    {
        super.onActivateAt(position);
        stepCount++;
        if (stepCount == 2)
        {
            this.owner.board.game2.hud.drawTrajectory((short)17, (short)1);
            return;
        }
        if (stepCount == 4)
        {
        	this.owner.board.game2.hud.clearTrajectory();
        	this.owner.board.game2.hud.setControlsVisible(true);
            this.owner.board.placeAt(33, 40);
        }
    }

    @Override
    public final void onDeactivate()
    {
        super.onDeactivate();
        if (!finished)
        {
            // finished makes this block run once. The slot's listener is cleared before the
            // follow-up is set, and the follow-up keeps this listener as outer to reach the board.
            this.owner.board.game2.hud.setControlsVisible(false);
            this.owner.board.game2.hud.drawTrajectoryFrom((short)18, 0.0f, (short)1);
            finished = true;
            this.owner.board.activeSlot.setListener(null);
            this.owner.board.activeSlot.setListener(new TutorialFollowUpListener(this));
        }
    }

    
}

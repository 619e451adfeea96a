/*
 * In the world-1 level-3 tutorial, clears the trajectory when the kill count is 1 and draws
 * trajectory 6 from the start when it is 3. Activations at any other count do nothing, and the
 * listener is never detached.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.objects.piece.ActionAdapter;

final class RoundThreeCallback
  extends ActionAdapter
{
  private ChallengeBoard board;
  
  RoundThreeCallback(ChallengeBoard paramChallengeBoard)
  {
    board = paramChallengeBoard;
  }
  
  @Override
  public final void onActivate()
  {
    if (board.activeSlot.kills == 1) {
      board.game2.hud.clearTrajectory();
    } else if (board.activeSlot.kills == 3) {
      board.game2.hud.drawTrajectoryFrom((short)6, 0.0F, (short)0);
    }
  }
}

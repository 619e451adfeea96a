/*
 * On the first activation in the world-1 level-4 tutorial, clears the trajectory and detaches
 * itself, so later activations are no longer handled.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.objects.piece.ActionAdapter;

final class RoundFourCallback
  extends ActionAdapter
{
  private ChallengeBoard board;
  
  RoundFourCallback(ChallengeBoard paramChallengeBoard)
  {
    board = paramChallengeBoard;
  }
  
  @Override
  public final void onActivate()
  {
    board.game2.hud.clearTrajectory();
    board.activeSlot.setListener(null);
  }
}

/*
 * In the world-1 level-2 tutorial, draws trajectories 9, 10 and 11 when the active slot's kill
 * count is 1, 2 and 3. Any other count changes nothing, and the listener stays attached afterward.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.objects.piece.ActionAdapter;

final class RoundTwoCallback
  extends ActionAdapter
{
  private ChallengeBoard board;
  
  RoundTwoCallback(ChallengeBoard paramChallengeBoard)
  {
    board = paramChallengeBoard;
  }
  
  @Override
  public final void onActivate()
  {
    if (board.activeSlot.kills == 1) {
      board.game2.hud.drawTrajectory((short)9, (short)0);
    } else if (board.activeSlot.kills == 2) {
      board.game2.hud.drawTrajectory((short)10, (short)0);
    } else if (board.activeSlot.kills == 3) {
      board.game2.hud.drawTrajectory((short)11, (short)0);
    }
  }
}

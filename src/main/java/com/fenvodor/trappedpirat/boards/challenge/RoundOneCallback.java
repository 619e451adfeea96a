/*
 * Drives the world-1 level-1 tutorial from the active slot's kill count. Kills 1 to 3 each draw
 * the next trajectory, with an achievement added at kill 1, and kill 4 clears the trajectory and
 * detaches the listener. Activations at positions 1 and 3 draw their own steps, and position 1
 * also shows congratulation text.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.Flags;
import com.fenvodor.trappedpirat.objects.piece.ActionAdapter;

final class RoundOneCallback
  extends ActionAdapter
{
  private ChallengeBoard board;
  
  RoundOneCallback(ChallengeBoard paramChallengeBoard)
  {
    board = paramChallengeBoard;
  }
  
  @Override
  public final void onActivate()
  {
    // Reads kills on each activation, so a step is shown only when the count matches exactly.
    // Counts above 4 do nothing.
    if (board.activeSlot.kills == 1)
    {
      if (board.game2.app.platformBridge != null) {
        board.game2.app.platformBridge.unlockAchievement(Flags.FIRST_KILL);
      }
      board.game2.hud.drawTrajectory((short)4, (short)0);
    }
    else if (board.activeSlot.kills == 2)
    {
      board.game2.hud.drawTrajectory((short)5, (short)0);
    }
    else if (board.activeSlot.kills == 3)
    {
      board.game2.hud.drawTrajectory((short)20, (short)0);
    }
    else if (board.activeSlot.kills == 4)
    {
      board.game2.hud.clearTrajectory();
      board.activeSlot.setListener(null);
    }
  }
  
  @Override
  public final void onActivateAt(int paramInt)
  {
    if (paramInt == 1)
    {
      board.activeSlot.spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.CONGRATULATION, null));
      board.game2.hud.drawTrajectory((short)2, (short)0);
    }
    else if (paramInt == 3)
    {
      board.game2.hud.drawTrajectory((short)3, (short)0);
    }
  }
}

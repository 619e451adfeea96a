/*
 * On the first interaction in the world-1 level-5 tutorial, draws trajectory 16 and replaces
 * itself as the active slot's listener with a TutorialStepListener that is given this callback.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.objects.effects2.TimedEffect;
import com.fenvodor.trappedpirat.objects.piece.ActionAdapter;

final class RoundFiveCallback
  extends ActionAdapter
{
  final ChallengeBoard board;
  
  RoundFiveCallback(ChallengeBoard paramChallengeBoard)
  {
    board = paramChallengeBoard;
  }
  
  @Override
  public final void onInteract(TimedEffect paramTimedEffect)
  {
    super.onInteract(paramTimedEffect);
    board.game2.hud.drawTrajectory((short)16, (short)1);
    // Detaches this callback first, so later interactions reach only the new step listener.
    board.activeSlot.setListener(null);
    board.activeSlot.setListener(new TutorialStepListener(this));
  }
}

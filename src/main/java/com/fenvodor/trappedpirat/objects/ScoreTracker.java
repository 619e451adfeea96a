/*
 * Accumulates scoring counters for a session and derives totals from them; reset zeroes every
 * field.
 */
package com.fenvodor.trappedpirat.objects;

public final class ScoreTracker
{
  public int   stars      = 0;
  public int   basePoints = 0;
  public int   bonus      = 0;
  public int   combos     = 0;
  public int   penalties  = 0;
  private float elapsed    = 0;
  public int   extra      = 0;
  // Progress counts kept for the session; the score does not use them.
  public int   wavesCleared = 0;
  public int   levelUps   = 0;
  public int   speedUps   = 0;
  public int   levelsCompleted = 0;
  public int   turns      = 0;

  public final void reset()
  {
    stars = 0;
    extra = 0;
    combos = 0;
    penalties = 0;
    basePoints = 0;
    bonus = 0;
    elapsed = 0;
    wavesCleared = 0;
    levelUps = 0;
    speedUps = 0;
    levelsCompleted = 0;
    turns = 0;
  }

  public final void addTimeBonus(final float p_elapsed)
  {
    elapsed += p_elapsed;
  }

  public final int getTotal()
  {
    // Example: 2 stars, bonus 100, 1 combo, 3 penalties and 5.04 s elapsed give 500 + 100 + 500 -
    // 1500 + 50 = -350, clamped to 0; basePoints and extra never count here.
    int score = stars * 250 +
            bonus +
            combos * 500 +
            penalties * -500 +
            getTimeScore();

    if (score < 0)
    {
      score = 0;
    }

    return score;
  }

  public final int getTimeScore()
  {
    // Ten points per elapsed second, rounded: 5.04 s gives 50.
    return Math.round((elapsed) * 10);
  }

  public final int getBaseScore()
  {
    return basePoints + combos * 500;
  }
}

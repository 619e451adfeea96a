/*
 * Lazily creates one shared MoveRules holding a map from rule key to move rule, with only a
 * KnightMove under DEFAULT_KEY; getRule returns null for any other key.
 */
package com.fenvodor.trappedpirat.objects;

import java.util.HashMap;
import java.util.Map;

public final class MoveRules
{
  public static final Integer DEFAULT_KEY = 0;
  private static MoveRules    instance    = null;
  private Map                 rules       = null;

  private MoveRules()
  {
    rules = new HashMap();
    rules.put(DEFAULT_KEY, new KnightMove());
  }

  public final static MoveRules getInstance()
  {
    if (instance == null)
    {
      instance = new MoveRules();
    }
    return instance;
  }

  public final KnightMove getRule(final Integer p_key)
  {
    return (KnightMove) rules.get(p_key);
  }
}

/*
 * Represents a poolable floating text event. init fills the reused builder with the localized text
 * for an event type, the position setters place it, and reset clears text and position when the
 * pool takes it back. Only COMBO and POINTS use the message argument, passing it into their
 * localized text; every other type uses a fixed key.
 */
package com.fenvodor.trappedpirat.objects;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.StringBuilder;
import com.fenvodor.trappedpirat.TrappedPirateGame;

public class Event implements Pool.Poolable
{
  private float                  x;
  private float                  y;
  /**
   * The same builder is reused and returned by getText, so holders of it see every later
   * change.
   */
  private final StringBuilder    message = new StringBuilder();

  public final float getX()
  {
    return x;
  }

  /**
   * Returns this so a pooled instance can be obtained and initialized in one expression. Earlier
   * text is cleared first, so a reused event never appends to old text.
   */
  public final Event init(TYPE eventType, String message)
  {
    this.message.setLength(0);
    // A type with no branch, such as DUMMY_MISSED, or a null type leaves the text empty.
    if (eventType == TYPE.LEVEL_UP)
    {
      this.message.append(TrappedPirateGame.localize("event.level_up"));
    }
    else if (eventType == TYPE.COMBO)
    {
      this.message.append(TrappedPirateGame.localizeWithArg("event.combo", message));
    }
    else if (eventType == TYPE.POINTS)
    {
      this.message.append(TrappedPirateGame.localizeWithArg("event.points", message));
    }
    else if (eventType == TYPE.STUNT)
    {
      this.message.append(TrappedPirateGame.localize("event.stunt"));
    }
    else if (eventType == TYPE.BLOCKED)
    {
      this.message.append(TrappedPirateGame.localize("event.blocked"));
    }
    else if (eventType == TYPE.UNBLOCKED)
    {
      this.message.append(TrappedPirateGame.localize("event.unblocked"));
    }
    else if (eventType == TYPE.SPEED_UP_ON)
    {
      this.message.append(TrappedPirateGame.localize("event.speed_up_on"));
    }
    else if (eventType == TYPE.SPEED_UP_OFF)
    {
      this.message.append(TrappedPirateGame.localize("event.speed_up_off"));
    }
    else if (eventType == TYPE.HAMMER_ON)
    {
      this.message.append(TrappedPirateGame.localize("event.hammer_on"));
    }
    else if (eventType == TYPE.HAMMER_OFF)
    {
      this.message.append(TrappedPirateGame.localize("event.hammer_off"));
    }
    else if (eventType == TYPE.SHIELD_ON)
    {
      this.message.append(TrappedPirateGame.localize("event.shield_on"));
    }
    else if (eventType == TYPE.SHIELD_OFF)
    {
      this.message.append(TrappedPirateGame.localize("event.shield_off"));
    }
    else if (eventType == TYPE.BOMBS_ON)
    {
      this.message.append(TrappedPirateGame.localize("event.bomb_on"));
    }
    else if (eventType == TYPE.BOMBS_OFF)
    {
      this.message.append(TrappedPirateGame.localize("event.bomb_off"));
    }
    else if (eventType == TYPE.HEAL)
    {
      this.message.append(TrappedPirateGame.localize("event.healed"));
    }
    else if (eventType == TYPE.ELIMINATED)
    {
      this.message.append(TrappedPirateGame.localize("event.eliminated"));
    }
    else if (eventType == TYPE.CONGRATULATION)
    {
      this.message.append(TrappedPirateGame.localize("event.congratulation"));
    }
    else if (eventType == TYPE.CHAKRA_BOOST)
    {
      this.message.append(TrappedPirateGame.localize("event.chakra_boost"));
    }
    else if (eventType == TYPE.INTERRUPTED)
    {
      this.message.append(TrappedPirateGame.localize("event.interrupted"));
    }
    return this;
  }

  public final void setX(float x)
  {
    this.x = x;
  }

  public final float getY()
  {
    return y;
  }

  public final void setY(float y)
  {
    this.y = y;
  }

  public final StringBuilder getText()
  {
    return message;
  }

  /**
   * Called by the libGDX pool when an event is freed, so a later obtain starts with empty text at
   * 0, 0.
   */
  @Override
  public void reset()
  {
    message.setLength(0);
    this.x = 0;
    this.y = 0;
  }

  /**
   * Adding a type needs a matching branch in init, or events of that type show no text.
   */
  public enum TYPE
  {
    LEVEL_UP,
    SPEED_UP_ON,
    SPEED_UP_OFF,
    CHAKRA_BOOST,
    COMBO,
    POINTS,
    STUNT,
    BLOCKED,
    UNBLOCKED,
    HAMMER_ON,
    HAMMER_OFF,
    HEAL,
    SHIELD_ON,
    SHIELD_OFF,
    BOMBS_ON,
    BOMBS_OFF,
    ELIMINATED,
    CONGRATULATION,
    INTERRUPTED,
    DUMMY_MISSED
  }
}

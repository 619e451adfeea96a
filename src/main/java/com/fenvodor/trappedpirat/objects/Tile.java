package com.fenvodor.trappedpirat.objects;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.objects.actors.BoardObject;
import com.fenvodor.trappedpirat.objects.effects.Effect;
import com.fenvodor.trappedpirat.tween.EventCallback;

/**
 * Board square. Remaining touches are maxTouch minus touchCount, or 0 when disabled, and
 * availability follows from that.
 */
public class Tile extends Sprite
{

  public boolean                 jumpy1On            = false;
  public boolean                 jumpy2On            = false;
  public boolean                 jumpy3On            = false;
  public boolean                 jumpy4On            = false;
  /**
   * Is this stale disabled
   */
  public boolean                 disabled            = false;

  /**
   * Represent the row of the stale in the board
   */
  public int                     row                 = 0;

  /**
   * represent the line of the stale in the board
   */
  public int                     line                = 0;

  /**
   * count of time the stale is touched
   */
  public int                     touchCount          = 0;

  public int                     contentOptionType   = 0;

  protected int                  maxTouch            = 0;

  private Effect                 effect              = null;
  public Board                   board;

  private boolean                available           = false;
  private boolean                m_resetTemporayData = false;
  public final Array             eventQueue          = new Array();
  public boolean                 redrawPending       = true;
  private TextureRegion          region;
  private final short            id;

  /**
   * The id is fixed for the tile's lifetime. The region is kept so resetVisuals and copy can
   * reapply it.
   */
  public Tile(short id, Board boardToAttach, int row, int line, int maxTouch, TextureRegion stale_region)
  {
    super();
    this.board = boardToAttach;
    this.row = row;
    this.line = line;
    this.maxTouch = maxTouch;
    this.region = stale_region;
    this.id = id;

    setColor(Color.WHITE);
    if (region != null)
    {
      this.setRegion(region);
    }
  }

  public final boolean hasRemaining()
  {
    return getRemaining() > 0;
  }

  public final void markUnavailable()
  {
    available = false;
  }

  public final int getMaxTouch()
  {
    return maxTouch;
  }

  protected final boolean anyJumpyOn()
  {
    return jumpy1On || jumpy2On || jumpy3On || jumpy4On;
  }

  public void onEnter()
  {
  }

  public void onLeave()
  {
  }

  public void onReset()
  {
  }

  public final short getId()
  {
    return id;
  }

  /**
   * Only exhausted tiles respawn, and their touch count returns to 0. On map load the tile starts
   * at scale 0 and is given to the tween manager; otherwise it is shown at full scale at once.
   */
  public void respawn(final int p_currentLevel, final TweenManager p_tweenManager, final boolean p_onloadMap)
  {
    if (getRemaining() <= 0)
    {
      touchCount = 0;
      resetVisuals();

      if (p_onloadMap == true)
      {
        setScale(0.f, 0.f);
        p_tweenManager.add(Tween
            .to(this, 7, 1.0f)
            .target(1.0f, 1.0f));
      }
      else
      {
        setScale(1.0f, 1.0f);
      }
    }
  }

  @Override
  public final void draw(final Batch spriteBatch)
  {
    super.draw(spriteBatch);
  }

  public void drawSkeleton(Batch batch, SkeletonRenderer skeletonRenderer)
  {
  }

  /**
   * The event is queued before the tween is built, so 0.2f * eventQueue.size already counts it:
   * the first event gives 0.2, the third 0.6.
   */
  public final void showEvent(final Event p_event, final TweenManager p_tweenManager)
  {
    final EventCallback callback = (EventCallback) board.cellEffectPool.obtain();
    callback.bind(eventQueue, p_event);
    eventQueue.add(p_event);

    p_event.setX(getX());
    p_event.setY(getY());
    p_tweenManager.add((Tween) (Tween.to(p_event, 1, 1.0f)
        .target(getY() + 100)
        .delay(0.2f * eventQueue.size))
        .setCallback(callback));
  }

  public final void setJumpyOn(final short p_idJumpy, final boolean p_jumpyOn)
  {
    if (p_idJumpy == 1)
    {
      jumpy1On = false;
    }
    else if (p_idJumpy == 2)
    {
      jumpy2On = false;
    }
    else if (p_idJumpy == 3)
    {
      jumpy3On = false;
    }
    else if (p_idJumpy == 4)
    {
      jumpy4On = false;
    }
  }

  // *****************
  // attach one of those effects to a square //
  // *****************

  public final boolean attachEffect(final Effect p_effectIntent)
  {
    // A tile holds at most one effect. A second attach returns false and leaves the current effect
    // in place; the effect is positioned where the tile is at attach time.
    if (contentOptionType == 0 && this.effect == null)
    {
      contentOptionType = p_effectIntent.optionType;
      this.effect = p_effectIntent;
      this.effect.setPosition(getX(), getY());
      return true;
    }
    return false;
  }

  public final void updateAvailable(final boolean p_forceAvaibility)
  {
    if (p_forceAvaibility || hasRemaining())
    {
      available = true;
    }
    else
    {
      available = false;
    }
  }

  public final void setPendingReset(final boolean p_willReset)
  {
    m_resetTemporayData = p_willReset;
  }

  /**
   * Delegates to copy, so Object.clone is never reached and Tile does not need Cloneable.
   */
  @Override
  public Object clone()
  {
    return copy();
  }

  public final void clearRedraw(final boolean p_redraw)
  {
    redrawPending = false;
  }

  // **********************************//
  // update the stales and their contents //
  // **********************************//
  public void update(final float p_delta)
  {
    // Order matters. A pending reset first recomputes availability, then the effect updates, and
    // an exhausted tile ends unavailable whatever came before. The pending flag is not cleared
    // here, so this repeats each frame until setPendingReset(false).
    if (m_resetTemporayData)
    {
      updateAvailable(false); // reset temporary data that can change
    }
    if (effect != null)
    {
      effect.update(p_delta);
    }

    if (getRemaining() <= 0)
    {
      available = false;
    }
  }

  protected void resetVisuals()
  {
    setColor(Color.WHITE);
    if (region != null)
    {
      setRegion(region);
    }
  }

  public final Effect getEffect()
  {
    return effect;
  }

  public final void detachEffect()
  {
    // Clears both fields that attachEffect checks, so a new effect can be attached.
    contentOptionType = 0;
    effect = null;
  }

  public final int getRemaining()
  {
    // disabled wins over the counts. With maxTouch 3 and touchCount 1 this gives 2; nothing here
    // stops a negative value.
    return disabled ? 0 : maxTouch - touchCount;
  }

  public final boolean hasAnyJumpy()
  {
    return jumpy1On || jumpy2On || jumpy3On || jumpy4On;
  }

  /**
   * This one array is reused by every getOverlapping call, so callers must not keep the result
   * across calls.
   */
  private final Array overlapping = new Array();

  public final Array getOverlapping()
  {
    overlapping.clear();
    int j = board.marks.size;
    for (int i = 0; i < j; ++i)
    {
      // Only the mark's position point is tested, not its size.
      if (getBoundingRectangle().contains(((BoardObject) board.marks.get(i)).getPositionX(),
          ((BoardObject) board.marks.get(i)).getPositionY()))
      {
        overlapping.add(board.marks.get(i));
      }
    }
    return overlapping;
  }

  public void onTouch()
  {
  }

  /**
   * The copy shares the board and effect references but gets its own event queue and overlapping
   * list. Pending reset starts false and scale is not copied.
   */
  public final Tile copy()
  {
    Tile stale;
    stale = new Tile(id, board, row, line, maxTouch, region);
    stale.available = this.available;
    stale.disabled = this.disabled;
    stale.effect = this.effect;
    stale.contentOptionType = this.contentOptionType;
    stale.jumpy1On = this.jumpy1On;
    stale.jumpy2On = this.jumpy2On;
    stale.jumpy3On = this.jumpy3On;
    stale.jumpy4On = this.jumpy4On;
    stale.touchCount = this.touchCount;
    stale.maxTouch = this.maxTouch;
    stale.setX(this.getX());
    stale.setY(this.getY());
    return stale;
  }

  public final boolean isAvailable()
  {
    return available;
  }

  @Override
  public String toString()
  {
    return "Stale[ Row: " + row
        + " | Line: " + line
        + " | avalaible: " + available
        + " | disabled: " + disabled
        + " | contenaidOptionType: " + contentOptionType
        + " | jumpy1On: " + jumpy1On
        + " | jumpy2On: " + jumpy2On
        + " | jumpy3On: " + jumpy3On
        + " | jumpy4On: " + jumpy4On
        + "| nbTouched: " + touchCount
        + " | nbMaxTouch: " + maxTouch
        + " | X: " + getX()
        + " | Y: " + getY()
        + "]";
  }
}

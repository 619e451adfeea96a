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

  public boolean                 occupied1           = false;
  public boolean                 occupied2           = false;
  public boolean                 occupied3           = false;
  public boolean                 occupied4           = false;
  /**
   * Is this stale disabled
   */
  public boolean                 disabled            = false;

  /**
   * Represent the column of the stale in the board: the grid is indexed [column][row]
   */
  public int                     column              = 0;

  /**
   * represent the row of the stale in the board
   */
  public int                     row                 = 0;

  /**
   * count of time the stale is touched
   */
  public int                     touchCount          = 0;

  public int                     type                = 0;

  /**
   * Set while the tile is in the active piece's move pattern; those are the tiles it may pick.
   */
  public boolean                 marked              = false;
  public boolean                 fixed               = false;
  public boolean                 selected            = false;
  public boolean                 hovered             = false;
  public boolean                 visited             = false;
  public boolean                 highlighted         = false;
  public boolean                 targeted            = false;
  public boolean                 locked              = false;
  public boolean                 revealed            = false;
  public boolean                 flagged             = false;
  public int                     step                = 0;

  protected int                  maxTouch            = 0;

  private Effect                 effect              = null;
  public Board                   board;

  private boolean                available           = false;
  private boolean                m_resetTemporayData = false;
  public final Array             events              = new Array();
  public boolean                 redrawPending       = true;
  private TextureRegion          region;
  private final short            id;

  /**
   * The id is fixed for the tile's lifetime. The region is kept so resetVisuals and copy can
   * reapply it.
   */
  public Tile(short id, Board boardToAttach, int column, int row, int maxTouch, TextureRegion stale_region)
  {
    super();
    this.board = boardToAttach;
    this.column = column;
    this.row = row;
    this.maxTouch = maxTouch;
    this.region = stale_region;
    this.id = id;

    setColor(Color.WHITE);
    if (region != null)
    {
      this.setRegion(region);
    }
  }

  /**
   * A tile is occupied while its stale stands, that is while it has touches left. A piece can
   * only land safely on an occupied tile.
   */
  public final boolean isOccupied()
  {
    return getValue() > 0;
  }

  public final void resetStale()
  {
    available = false;
  }

  public final int getLayer()
  {
    return maxTouch;
  }

  protected final boolean anyJumpyOn()
  {
    return occupied1 || occupied2 || occupied3 || occupied4;
  }

  public void onLand()
  {
  }

  public void onEnd()
  {
  }

  public void onTurnEnd()
  {
  }

  protected void updateImage()
  {
  }

  public final short getId()
  {
    return id;
  }

  /**
   * Only exhausted tiles respawn: their touch count returns to 0 and a disabled tile stands again.
   * On map load the tile starts at scale 0 and is given to the tween manager; otherwise it is
   * shown at full scale at once.
   */
  public void setLevel(final int p_currentLevel, final TweenManager p_tweenManager, final boolean p_onloadMap)
  {
    if (getValue() <= 0)
    {
      touchCount = 0;
      disabled = false;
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

  public void draw(Batch batch, SkeletonRenderer skeletonRenderer)
  {
  }

  /**
   * The event is queued before the tween is built, so 0.2f * events.size already counts it:
   * the first event gives 0.2, the third 0.6.
   */
  public final void showEvent(final Event p_event, final TweenManager p_tweenManager)
  {
    final EventCallback callback = (EventCallback) board.cellEffectPool.obtain();
    callback.bind(events, p_event);
    events.add(p_event);

    p_event.setX(getX());
    p_event.setY(getY());
    p_tweenManager.add((Tween.to(p_event, 1, 1.0f)
        .target(getY() + 100)
        .delay(0.2f * events.size))
        .setCallback(callback));
  }

  public final void setOwner(final short p_idJumpy, final boolean p_jumpyOn)
  {
    if (p_idJumpy == 1)
    {
      occupied1 = p_jumpyOn;
    }
    else if (p_idJumpy == 2)
    {
      occupied2 = p_jumpyOn;
    }
    else if (p_idJumpy == 3)
    {
      occupied3 = p_jumpyOn;
    }
    else if (p_idJumpy == 4)
    {
      occupied4 = p_jumpyOn;
    }
  }

  // *****************
  // attach one of those effects to a square //
  // *****************

  public final boolean setEffect(final Effect p_effectIntent)
  {
    // A tile holds at most one effect. A second attach returns false and leaves the current effect
    // in place; the effect is positioned where the tile is at attach time.
    if (type == 0 && this.effect == null)
    {
      type = p_effectIntent.type;
      this.effect = p_effectIntent;
      this.effect.setPosition2(getX(), getY());
      return true;
    }
    return false;
  }

  public final void setStale(final boolean p_forceAvaibility)
  {
    if (p_forceAvaibility || isOccupied())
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

  public final boolean needsReset()
  {
    return m_resetTemporayData;
  }

  /**
   * Drops the pending reset, and availability goes back to what the touches left allow.
   */
  public final void resetCell()
  {
    m_resetTemporayData = false;
    setStale(false);
  }

  public final void setMarked(final boolean p_marked)
  {
    marked = p_marked;
  }

  public final boolean isMarked()
  {
    return marked;
  }

  public final void disable()
  {
    disabled = true;
  }

  public final void enable()
  {
    disabled = false;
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
      setStale(false); // reset temporary data that can change
    }
    if (effect != null)
    {
      effect.update(p_delta);
    }

    if (getValue() <= 0)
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

  public final boolean hasOccupant()
  {
    return effect != null;
  }

  public final void clearEffect()
  {
    // Clears both fields that setEffect checks, so a new effect can be attached.
    type = 0;
    effect = null;
  }

  public final int getValue()
  {
    // disabled wins over the counts. With maxTouch 3 and touchCount 1 this gives 2; nothing here
    // stops a negative value.
    return disabled ? 0 : maxTouch - touchCount;
  }

  public final boolean hasAnyJumpy()
  {
    return occupied1 || occupied2 || occupied3 || occupied4;
  }

  /**
   * This one array is reused by every getObjects call, so callers must not keep the result
   * across calls.
   */
  private final Array overlapping = new Array();

  public final Array getObjects()
  {
    overlapping.clear();
    int j = board.marks.size;
    for (int i = 0; i < j; ++i)
    {
      // Only the mark's position point is tested, not its size.
      if (getBoundingRectangle().contains(((BoardObject) board.marks.get(i)).getX(),
          ((BoardObject) board.marks.get(i)).getY()))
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
    stale = new Tile(id, board, column, row, maxTouch, region);
    stale.available = this.available;
    stale.disabled = this.disabled;
    stale.effect = this.effect;
    stale.type = this.type;
    stale.occupied1 = this.occupied1;
    stale.occupied2 = this.occupied2;
    stale.occupied3 = this.occupied3;
    stale.occupied4 = this.occupied4;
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
    return "Stale[ Column: " + column
        + " | Row: " + row
        + " | avalaible: " + available
        + " | disabled: " + disabled
        + " | contenaidOptionType: " + type
        + " | jumpy1On: " + occupied1
        + " | jumpy2On: " + occupied2
        + " | jumpy3On: " + occupied3
        + " | jumpy4On: " + occupied4
        + "| nbTouched: " + touchCount
        + " | nbMaxTouch: " + maxTouch
        + " | X: " + getX()
        + " | Y: " + getY()
        + "]";
  }
}

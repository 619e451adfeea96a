/*
 * A piece whose variant, 1 to 3, ORs fixed bits into the inherited bonusFlags; updateBonus does
 * nothing, so the flags do not change over time here.
 */
package com.fenvodor.trappedpirat.objects;

import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

public final class SpecialPawn extends NinjaPiece
{

  private int variant = 1;

  public SpecialPawn(final int p_variant, final Board p_board, final short ownerId, final Tile tile,
      final int initialRow)
  {
    super(p_board, ownerId, tile, initialRow, 0.75f);
    variant = p_variant;
    updateFlags();
  }

  private void updateFlags()
  {
    if (variant == 1)
    {
      bonusFlags |= 4;
    }
    else if (variant == 2)
    {
      bonusFlags |= 1;
    }
    else if (variant == 3)
    {
      bonusFlags = bonusFlags | 2 | 4;
    }
  }

  @Override
  public final void updateBonus(final float delta)
  {

  }

  @Override
  public final void placeOnSquare(final Tile p_tile)
  {
    // The flags are applied again after the base placement so the variant's bits are set whatever
    // it did to bonusFlags.
    super.placeOnSquare(p_tile);
    updateFlags();
  }
}

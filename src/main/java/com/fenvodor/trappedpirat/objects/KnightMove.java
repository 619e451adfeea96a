package com.fenvodor.trappedpirat.objects;

public class KnightMove
{

  public boolean isKnightMove(Tile source, Tile destination)
  {
    boolean isKnightMove = true;

    // destination row is same as source row
    if (destination.row == source.row)
    {
      isKnightMove = false;
    }
    // destination column is same as source column
    else if (destination.column == source.column)
    {
      isKnightMove = false;
    }
    // destination is not 1 row above or underneath the source one
    else if (destination.row != (source.row + 1) && destination.row != (source.row - 1))
    {
      // destination is not 2 rows above or underneath the source one
      if (destination.row != (source.row + 2) && destination.row != (source.row - 2))
      {
        isKnightMove = false;
      }
      else
      {
        // destination is not 1 column above or underneath the source one
        if (destination.column != (source.column + 1) && destination.column != (source.column - 1))
        {
          isKnightMove = false;
        }
      }
    }
    // destination is not 2 columns above or underneath the source one
    else if (destination.column != (source.column + 2) && destination.column != (source.column - 2))
    {
      isKnightMove = false;
    }
    return isKnightMove;
  }
}

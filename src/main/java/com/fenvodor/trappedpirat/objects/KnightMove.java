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
    // destination line is same as source line
    else if (destination.line == source.line)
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
        // destination is not 1 line above or underneath the source one
        if (destination.line != (source.line + 1) && destination.line != (source.line - 1))
        {
          isKnightMove = false;
        }
      }
    }
    // destination is not 2 lines above or underneath the source one
    else if (destination.line != (source.line + 2) && destination.line != (source.line - 2))
    {
      isKnightMove = false;
    }
    return isKnightMove;
  }
}

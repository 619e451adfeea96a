/*
 * Tile that, at each turn end, enables acting for every occupied slot that exists while
 * hasAnyJumpy holds. It then clears its touch count, scale and region. It can be built on a cell
 * or in place of an old tile, copying that tile's geometry.
 */
package com.fenvodor.trappedpirat.objects.tiles;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.objects.Tile;

public final class Piece extends Tile {
	public Piece(Board bd, Tile old){
		super((short)1, bd, old.column, old.row, old.getLayer(), Assets.dalleIndestructible);
		this.setSize(old.getWidth(), old.getHeight());
		this.setOrigin(old.getWidth()*0.5f, old.getHeight()*0.5f);
		this.setPosition(old.getX(), old.getY());
	}

	public Piece(Board bd, int columnIndex, int rowIndex, int numFrames){
		super((short)1, bd, columnIndex, rowIndex, numFrames, Assets.dalleIndestructible);
	}

	@Override
	public final void onTurnEnd()
	{	
		// Unlike a breaking bomb, which activates only the first occupied slot, this enables every
		// occupied slot; it skips any slot for which getSlot returns null.
		if(hasAnyJumpy()){
			if(occupied1 && board.getSlot(1) != null){
				board.getSlot(1).enableActing(true);
			}
			if(occupied2 && board.getSlot(2) != null){
				board.getSlot(2).enableActing(true);
			}
			if(occupied3 && board.getSlot(3) != null){
				board.getSlot(3).enableActing(true);
			}
			if(occupied4 && board.getSlot(4) != null){
				board.getSlot(4).enableActing(true);
			}
		}
		// The touch count, scale and image reset every turn end, whether or not the piece is active.
		touchCount = 0;
		this.setScale(1,1);
		this.setRegion(Assets.dalleBoisD);
	}
}

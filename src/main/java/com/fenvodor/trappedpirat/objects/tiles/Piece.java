package com.fenvodor.trappedpirat.objects.tiles;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.objects.Tile;

public final class Piece extends Tile {
	public Piece(Board bd, Tile old){
		super((short)1, bd, old.col, old.row, old.getLayer(), Assets.dalleIndestructible);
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
		// An active piece opens every flagged slot that exists, not just the first one.
		if(isActive()){
			if(slot1 && board.getSlot(1) != null){
				board.getSlot(1).setActive(true);
			}
			if(slot2 && board.getSlot(2) != null){
				board.getSlot(2).setActive(true);
			}
			if(slot3 && board.getSlot(3) != null){
				board.getSlot(3).setActive(true);
			}
			if(slot4 && board.getSlot(4) != null){
				board.getSlot(4).setActive(true);
			}
		}
		// The frame, scale and image reset every turn end, whether or not the piece is active.
		frame = this.startFrame;
		this.setScale(1,1);
		this.setImage(Assets.dalleBoisD);
	}
}

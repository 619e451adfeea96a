/*
 * Recomputes blocking when started: pieces are advanced, every grid cell's level is zeroed and the
 * active slot's pattern is reapplied. A BLOCKED or UNBLOCKED floating text appears only if the
 * slot's status changed.
 */
package com.fenvodor.trappedpirat.objects.effects2;

import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

public final class PathRecalcEffect extends TimedEffect {


	public PathRecalcEffect(BaseBoard board, NinjaPiece target) {
		super(board);

		//build skill
		this.duration = 10;
		this.charges = -99;
	}

	@Override
	protected void setActive(boolean activate) {
		this.board.setHudFlag(activate, 21);
	}
	
	@Override
	public boolean start() {
		super.start();
		
		BaseBoard board = this.board;

		board.advancePieces();
		// This first pass, with false, records the slot's status before the levels are cleared, so
		// the check after the second pass can detect a change.
		if(board.applyPattern(board.activeSlot.square, false, board.activeSlot.symbolType) > 0) board.activeSlot.unblocked = true;
		else board.activeSlot.unblocked = false;
		int width = board.grid.length;
		// Reads grid[0], so the grid needs at least one column, and every column is taken to share
		// its height.
		int height = board.grid[0].length;
		for(int w = 0; w < width; w++) {
			for(int h = 0; h < height; h++) {
				board.grid[w][h].setLevel(0, board.tweens, true);
			}
		}
		if(board.applyPattern(board.activeSlot.square, true, board.activeSlot.symbolType) > 0) {
			if(!board.activeSlot.unblocked) board.activeSlot.spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.UNBLOCKED, null));
			board.activeSlot.unblocked = true;
		}
		else {
			if(board.activeSlot.unblocked) board.activeSlot.spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.BLOCKED, null));
			board.activeSlot.unblocked = false;
		}
		board.finishPieces();
		board.refreshBlocking();
		return true;
	}
}

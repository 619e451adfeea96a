/*
 * Keeps the live board objects spawned from BoardActions and returns each one to its matching
 * board pool when it leaves the queue. addAction finds a target cell, uses a fallback position
 * when that cell is not valid, then obtains and places an object chosen by action type.
 * removeAction and clear both take the object out of the list before freeing it.
 */
package com.fenvodor.trappedpirat.support;

import com.badlogic.gdx.utils.Array;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.BoardAction;
import com.fenvodor.trappedpirat.objects.Board2;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.actors.ArcherEnemy;
import com.fenvodor.trappedpirat.objects.actors.BoardObject;
import com.fenvodor.trappedpirat.objects.actors.ChasingEnemy;
import com.fenvodor.trappedpirat.objects.actors.DelayedTrap;
import com.fenvodor.trappedpirat.objects.actors.GhostAttacker;
import com.fenvodor.trappedpirat.objects.actors.WanderingEnemy;

public final class ActionQueue extends Array {
	private final Board board;
	
	public ActionQueue(final Board board) {
		super(10);
		this.board = board;
	}
	
	/**
	 * Kinds 0 to 4 map to the same pools as action types 0 to 4 in addAction; any other kind is
	 * left unreturned.
	 */
	private void freeObject(final BoardObject object) {
		if (object.getKind() == 0) {
			this.board.ballPool.free((WanderingEnemy)object);
		}
		else if (object.getKind() == 4) {
			this.board.ringPool.free((DelayedTrap)object);
		}
		else if (object.getKind() == 1) {
			this.board.firePool.free((ChasingEnemy)object);
		}
		else if (object.getKind() == 2) {
			this.board.bombPool.free((ArcherEnemy)object);
		}
		else if (object.getKind() == 3) {
			this.board.dustPool.free((GhostAttacker)object);
		}
	}
	
	public final void addAction(final BoardAction action, final Board2 board2) {
		int n = action.column;
		int n2 = action.row;
		if (n != -1 && n2 != -1) {
			final Tile tile = this.board.grid[n][n2];
			// A target cell counts only when its tile exists and is occupied; otherwise both
			// coordinates become -1 so the fallback below runs.
			if (tile == null || !tile.isOccupied()) {
				n2 = (n = -1);
			}
		}
		// Without a valid target tile, pick a fallback position.
		if (board2 != null && n == -1 && n2 == -1 && action.type != 4) {
			if (board2.getWorld() == 1 && board2.getLevel() < 7 && this.board.activeSlot.square != null) {
				// Example: an active slot at column 1, row 2 yields column 2, row 5.
				n = 3 - this.board.activeSlot.square.column;
				n2 = 7 - this.board.activeSlot.square.row;
			}
			else {
				final Tile target = GameHelpers.findFreeTile(this.board, 5);
				// With no free tile the object goes to cell 0,0; a returned tile that is not
				// occupied leaves both coordinates at -1.
				if (target == null) {
					n = 0;
					n2 = 0;
				}
				else if (target.isOccupied()) {
					n = target.column;
					n2 = target.row;
				}
			}
		}
		if (action.type == 0) {
			this.add(this.board.ballPool.obtain().place(n, n2, action.layer, action.value));
		}
		else if (action.type == 1) {
			this.add(this.board.firePool.obtain().place(n, n2, action.layer, action.value));
		}
		else if (action.type == 2) {
			final ArcherEnemy obtain = this.board.bombPool.obtain();
			this.add(obtain.place(n, n2));
		}
		else if (action.type == 3) {
			this.add(this.board.dustPool.obtain().moveToTile(n, n2, action.value));
		}
		else if (action.type == 4) {
			this.add(this.board.ringPool.obtain().setDelay(action.value));
		}
	}
	
	public final void removeAction(final BoardObject boardObject) {
		// The true flag compares by identity, so only this exact instance is removed.
		this.removeValue(boardObject, true);
		this.freeObject(boardObject);
	}
	
	@Override
	public final void clear() {
		// Walks from the end so removing by index never shifts entries still to be visited.
		for (int i = this.size - 1; i >= 0; --i) {
			final BoardObject boardObject = (BoardObject) this.get(i);
			this.removeIndex(i);
			this.freeObject(boardObject);
		}
	}
}

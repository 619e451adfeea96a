package com.fenvodor.trappedpirat.boards;

/**
 * One special cell of a level's layout, built by BoardFactory. x is the row index and y the column
 * index, so the cell stands at grid[y][x]. kind picks the tile: 0 Piece, 1 Pickup, 2 Fuse, 3 Bomb.
 */
public final class CellSpec {
	public final int x;
	public final int y;
	public final int kind;

	public CellSpec(final BoardFactory factory, final int x, final int y, final int kind) {
		this.x = x;
		this.y = y;
		this.kind = kind;
	}
}

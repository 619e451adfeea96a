package com.fenvodor.trappedpirat.boards;

/**
 * One enemy or trap of a level, built by BoardFactory and spawned through ActionQueue.addAction.
 * type picks the object (0 WanderingEnemy, 1 ChasingEnemy, 2 ArcherEnemy, 3 GhostAttacker, 4
 * DelayedTrap). A column and row of -1 mean no fixed tile. layer is the facing handed to place, and
 * value the level (the delay for type 4).
 */
public final class BoardAction {
	public final short type;
	public final int column;
	public final int row;
	public final short layer;
	public final int value;

	public BoardAction(final BoardFactory factory, final short type, final short layer, final int value) {
		this(factory, type, -1, -1, layer, value);
	}

	public BoardAction(final BoardFactory factory, final short type, final int column, final int row, final short layer, final int value) {
		this.type = type;
		this.column = column;
		this.row = row;
		this.layer = layer;
		this.value = value;
	}

	/**
	 * Actions keep no shared state: each reset builds its level's actions anew from BoardFactory,
	 * so there is nothing to clear here.
	 */
	public static void resetAll() {
	}
}

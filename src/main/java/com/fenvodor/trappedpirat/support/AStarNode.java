/*
 * Copies a tile's id, column, row and layer into a search node that carries a parent link and two
 * costs, summed by getTotalCost. calculateCost reads the parent's stored cost, so a parent must be
 * costed before its children.
 */
package com.fenvodor.trappedpirat.support;

import com.fenvodor.trappedpirat.objects.Tile;

final class AStarNode extends Tile {
	private int gCost;
	private int hCost;
	public AStarNode parent;

	public AStarNode(final PathPlanner pathPlanner, final Tile tile) {
		super(tile.getId(), null, tile.column, tile.row, tile.getLayer(), null);
		this.parent = null;
	}

	public final int getTotalCost() {
		return this.hCost + this.gCost;
	}

	// Costs are Manhattan distances, 10 per step.
	public final void calculateCost(final Tile tile) {
		this.gCost = 0;
		if(this.parent != null) {
			// Example: node at row 2, column 3 with parent at row 2, column 2 gets 10 plus the
			// parent's gCost.
			this.gCost = (Math.abs(this.row - this.parent.row) + Math.abs(this.column - this.parent.column)) * 10;
			this.gCost += this.parent.gCost;
		}
		this.hCost = (Math.abs(this.row - tile.row) + Math.abs(this.column - tile.column)) * 10;
	}
}

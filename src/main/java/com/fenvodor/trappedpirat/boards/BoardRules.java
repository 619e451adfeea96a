package com.fenvodor.trappedpirat.boards;

/**
 * How many of a level's BoardActions spawn in its first, second and third wave.
 */
public final class BoardRules {
	public final int first;
	public final int second;
	public final int third;

	public BoardRules(final BoardFactory factory, final int first, final int second, final int third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}
}

/*
 * Mutable pair of ints whose set returns itself for chained calls.
 */
package com.fenvodor.trappedpirat.support;

public final class IntPair
{
	public int x;
	public int y;
	
	public final IntPair set(final int x, final int y) {
		this.x = x;
		this.y = y;
		return this;
	}
}

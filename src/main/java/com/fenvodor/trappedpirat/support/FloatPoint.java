/*
 * Poolable mutable float point; set returns itself for chaining, and reset zeroes both coordinates
 * when a pool frees it.
 */
package com.fenvodor.trappedpirat.support;

import com.badlogic.gdx.utils.Pool.Poolable;

public class FloatPoint implements Poolable
{
	public float x;
	public float y;
	
	public final FloatPoint set(final float n, final float n2) {
		this.x = n;
		this.y = n2;
		return this;
	}
	
	@Override
	public void reset() {
		this.x = 0.0f;
		this.y = 0.0f;
	}
}

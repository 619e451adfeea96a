/*
 * Tweens a GhostAttacker's y position under type 1, reading and writing a single value. Any other
 * type returns -1 from getValues and leaves the target unchanged in setValues, apart from the
 * assert when assertions are enabled.
 */
package com.fenvodor.trappedpirat.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.fenvodor.trappedpirat.objects.actors.GhostAttacker;

public class FloatAccessor implements TweenAccessor {

    private static boolean assertionsDisabled;

	@Override public final int getValues(Object target, int tweenType, float[] returnValues) {
		int returnValue = 1;
		GhostAttacker p = (GhostAttacker) target;

		switch (tweenType) {
			case 1:
				returnValues[0] = p.getY();
				break;

			default:
				assert assertionsDisabled;
				returnValue = -1;
				break;
		}

		return returnValue;
	}

	@Override public final void setValues(Object target, int tweenType, float[] newValues) {
		GhostAttacker p = (GhostAttacker) target;

		switch (tweenType) {
			case 1:
				p.setY(newValues[0]);
				break;

			default:
				assert assertionsDisabled;
				break;
		}
	}

	static {
        assertionsDisabled = !FloatAccessor.class.desiredAssertionStatus();
	}
}

/*
 * Fades a BoundsFont by tweening only the alpha of its color under type 1. getValues returns 1
 * slot, or -1 for any other type.
 */
package com.fenvodor.trappedpirat.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.fenvodor.trappedpirat.support.BoundsFont;

public class ColorAccessor implements TweenAccessor {

    private static boolean assertionsDisabled;

	@Override public final int getValues(Object target, int tweenType, float[] returnValues) {
		int returnValue = 1;
		BoundsFont f = (BoundsFont) target;

		switch (tweenType) {
			case 1:
				returnValues[0] = f.getColor().a;
				break;

			default:
				assert assertionsDisabled;
				returnValue = -1;
				break;
		}

		return returnValue;
	}

	@Override public final void setValues(Object target, int tweenType, float[] newValues) {
		BoundsFont f = (BoundsFont) target;

		switch (tweenType) {
			case 1:
				// Red, green and blue are read back and set unchanged, so color (1, 0.5, 0, 1)
				// with value 0.25 becomes (1, 0.5, 0, 0.25).
				float a = newValues[0];
				f.setColor(f.getColor().r, f.getColor().g, f.getColor().b, a);
				break;

			default:
				assert assertionsDisabled;
				break;
		}
	}

	static {
        assertionsDisabled = !ColorAccessor.class.desiredAssertionStatus();
	}
}

/*
 * Moves a ChasingEnemy along both axes at once under type 1. getValues fills two slots with x and
 * y and returns 2, and setValues writes them back in that order. Unknown types return -1, or fail
 * the assert when assertions are on.
 */
package com.fenvodor.trappedpirat.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.fenvodor.trappedpirat.objects.actors.ChasingEnemy;

public class PointAccessor implements TweenAccessor {

    private static boolean assertionsDisabled;

	@Override public final int getValues(Object target, int tweenType, float[] returnValues) {
		int returnValue = 1;
		ChasingEnemy p = (ChasingEnemy) target;

		switch (tweenType) {
			case 1:
				returnValues[0] = p.getX();
				returnValues[1] = p.getY();
				returnValue = 2;
				break;

			default:
				assert assertionsDisabled;
				returnValue = -1;
				break;
		}

		return returnValue;
	}

	@Override public final void setValues(Object target, int tweenType, float[] newValues) {
		ChasingEnemy p = (ChasingEnemy) target;

		switch (tweenType) {
			case 1:
				p.setX(newValues[0]);
				p.setY(newValues[1]);
				break;

			default:
				assert assertionsDisabled;
				break;
		}
	}

	static {
        assertionsDisabled = !PointAccessor.class.desiredAssertionStatus();
	}
}

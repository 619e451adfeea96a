/*
 * Tweens an Event's y position under type 1, the only type it handles. getValues returns one slot.
 * Any other type returns -1, or fails the assert when assertions are on.
 */
package com.fenvodor.trappedpirat.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.fenvodor.trappedpirat.objects.Event;

public class EventAccessor implements TweenAccessor {

    private static boolean assertionsDisabled;

	@Override public final int getValues(Object target, int tweenType, float[] returnValues) {
		int returnValue = 1;
		Event p = (Event) target;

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
		Event p = (Event) target;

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
        assertionsDisabled = !EventAccessor.class.desiredAssertionStatus();
	}
}

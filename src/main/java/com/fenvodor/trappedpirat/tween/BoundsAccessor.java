/*
 * Exposes a Tile's position, size and scale to the tween engine. getValues copies the chosen
 * attributes and returns the slot count: 2 for the paired types 3, 6 and 7, and 1 otherwise.
 * setValues uses the same layout.
 */
package com.fenvodor.trappedpirat.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.fenvodor.trappedpirat.objects.Tile;

public class BoundsAccessor implements TweenAccessor {

    private static boolean assertionsDisabled;

	@Override public final int getValues(Object target, int tweenType, float[] returnValues) {
		int returnValue = 1;
		Tile t = (Tile) target;

		switch (tweenType) {
			case 1:
				returnValues[0] = t.getX();
				break;

			case 2:
				returnValues[0] = t.getY();
				break;

			case 3:
				returnValues[0] = t.getX();
				returnValues[1] = t.getY();
				returnValue = 2;
				break;

			case 4:
				returnValues[0] = t.getWidth();
				break;

			case 5:
				returnValues[0] = t.getHeight();
				break;

			case 6:
				returnValues[0] = t.getWidth();
				returnValues[1] = t.getHeight();
				returnValue = 2;
				break;

			case 7:
				returnValues[0] = t.getScaleX();
				returnValues[1] = t.getScaleY();
				returnValue = 2;
				break;

			default:
				// An unknown type returns -1, or fails this assert when assertions are enabled.
				assert assertionsDisabled;
				returnValue = -1;
				break;
		}

		return returnValue;
	}

	@Override public final void setValues(Object target, int tweenType, float[] newValues) {
		Tile a = (Tile) target;

		switch (tweenType) {
			case 1:
				a.setX(newValues[0]);
				break;

			case 2:
				a.setY(newValues[0]);
				break;

			case 3:
				a.setX(newValues[0]);
				a.setY(newValues[1]);
				break;

			case 4:
				// Types 4 and 5 change one side through setSize and keep the current other side.
				// For example, height 32 and a new width of 48 gives 48 by 32.
				a.setSize(newValues[0], a.getHeight());
				break;

			case 5:
				a.setSize(a.getWidth(), newValues[0]);
				break;

			case 6:
				a.setSize(newValues[0], newValues[1]);
				break;

			case 7:
				a.setScale(newValues[0], newValues[1]);
				break;

			default:
				assert assertionsDisabled;
				break;
		}
	}

	static {
        assertionsDisabled = !BoundsAccessor.class.desiredAssertionStatus();
	}
}

/*
 * Lets the tween engine read and write a NinjaPiece's position and scale. getValues fills the
 * array and returns how many slots it used, and setValues writes the tweened numbers back. Types 1
 * to 3 cover x, y or both, and type 4 covers the root bone's scale.
 */
package com.fenvodor.trappedpirat.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

public class ActorAccessor implements TweenAccessor {

    private static boolean assertionsDisabled;

	@Override public final int getValues(Object target, int tweenType, float[] returnValues) {
		int returnValue = 1;
		// A target that is not a NinjaPiece throws ClassCastException, so this accessor suits that
		// class only.
		NinjaPiece a = (NinjaPiece) target;

		switch (tweenType) {
			case 1:
				returnValues[0] = a.rootBone.getX();
				break;

			case 2:
				returnValues[0] = a.rootBone.getY();
				break;

			case 3:
				returnValues[0] = a.rootBone.getX();
				returnValues[1] = a.rootBone.getY();
				returnValue = 2;
				break;

			case 4:
				returnValues[0] = a.rootBone.getScaleX();
				returnValues[1] = a.rootBone.getScaleY();
				returnValue = 2;
				break;

			default:
				// With assertions enabled an unknown type fails here; otherwise the method returns
				// -1.
				assert assertionsDisabled;
				returnValue = -1;
				break;
		}

		return returnValue;
	}

	@Override public final void setValues(Object target, int tweenType, float[] newValues) {
		NinjaPiece a = (NinjaPiece) target;

		switch (tweenType) {
			case 1:
				// Values are read from rootBone, but position writes go through the piece's own
				// setters.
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
				a.rootBone.setScaleX(newValues[0]);
				a.rootBone.setScaleY(newValues[1]);
				break;

			default:
				assert assertionsDisabled;
				break;
		}
	}

	static {
        assertionsDisabled = !ActorAccessor.class.desiredAssertionStatus();
	}
}

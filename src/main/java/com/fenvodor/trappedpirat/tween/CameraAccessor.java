/*
 * Lets tweens pan and zoom an OrthographicCamera. Types 1 to 3 move position x, y or both, and
 * type 4 changes zoom. getValues returns the number of slots it filled, or -1 for an unknown type.
 */
package com.fenvodor.trappedpirat.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class CameraAccessor implements TweenAccessor {

    private static boolean assertionsDisabled;

	@Override public final int getValues(Object target, int tweenType, float[] returnValues) {
		int returnValue = 1;
		OrthographicCamera cam = (OrthographicCamera) target;

		switch (tweenType) {

			case 1:
				returnValues[0] = cam.position.x;
				break;

			case 2:
				returnValues[0] = cam.position.y;
				break;

			case 3:
				returnValues[0] = cam.position.x;
				returnValues[1] = cam.position.y;
				returnValue = 2;
				break;

			case 4:
				returnValues[0] = cam.zoom;
				break;

			default:
				assert assertionsDisabled;
				returnValue = -1;
				break;
		}

		return returnValue;
	}

	@Override public final void setValues(Object target, int tweenType, float[] newValues) {
		OrthographicCamera cam = (OrthographicCamera) target;

		switch (tweenType) {
			case 1:
				// Each set copies back the coordinates it doesn't tween, including z, so panning
				// one axis leaves the others in place.
				cam.position.set(newValues[0], cam.position.y, cam.position.z);
				break;

			case 2:
				cam.position.set(cam.position.x, newValues[0], cam.position.z);
				break;

			case 3:
				cam.position.set(newValues[0], newValues[1], cam.position.z);
				break;

			case 4:
				// Zoom is written straight to the field. The camera's matrices reflect it only
				// after the camera's update is called.
				cam.zoom = newValues[0];
				break;

			default:
				assert assertionsDisabled;
				break;
		}
	}

	static {
        assertionsDisabled = !CameraAccessor.class.desiredAssertionStatus();
	}
}

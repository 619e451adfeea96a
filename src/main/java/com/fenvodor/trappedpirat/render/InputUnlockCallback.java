/*
 * Tween callback that sets the renderer's inputEnabled back to true once the shake timeline
 * reports COMPLETE.
 */
package com.fenvodor.trappedpirat.render;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class InputUnlockCallback implements TweenCallback {
	
	private BoardRenderer2 renderer;
	
	InputUnlockCallback(BoardRenderer2 renderer) {
		this.renderer = renderer;
	}

	@Override
	public final void onEvent(final int event, final BaseTween<?> source) {
		if (event == TweenCallback.COMPLETE)
			renderer.inputEnabled = true;
	}
}

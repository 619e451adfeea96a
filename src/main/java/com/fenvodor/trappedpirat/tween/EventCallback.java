/*
 * Pooled tween callback that cleans up after one Event's tween. Once bind has given it the
 * active-event list and the event, COMPLETE removes that event from the list by identity, frees it
 * to eventPool and then frees this callback to callbackPool, whose reset clears both references.
 */
package com.fenvodor.trappedpirat.tween;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.fenvodor.trappedpirat.objects.Event;

public final class EventCallback implements TweenCallback, Poolable {

	private Array activeEvents;
	private Event event = null;

	private final Pool eventPool;
	private final Pool callbackPool;

	public EventCallback(Pool eventPool, Pool callbackPool) {
		this.eventPool = eventPool;
		this.callbackPool = callbackPool;
	}

	@Override public final void onEvent(int type, final BaseTween<?> source) {
		// Every type except COMPLETE, such as BEGIN, is ignored.
		switch (type) {
			case COMPLETE:
				activeEvents.removeValue(event, true);
				eventPool.free(event);
				callbackPool.free(this);
				break;
		}
	}

	@Override public final void reset() {
		activeEvents = null;
		event = null;
	}

	/**
	 * Must be called before the tween completes. An unbound callback fails on COMPLETE because
	 * activeEvents is null.
	 */
	public final void bind(Array activeEvents, Event event) {
		this.activeEvents = activeEvents;
		this.event = event;
	}
}

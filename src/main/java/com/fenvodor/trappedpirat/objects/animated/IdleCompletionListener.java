/*
 * Called when the one-shot animation finishes, it sends its owner back to the hidden idle state at
 * a new random position with a fresh idle timer.
 */
package com.fenvodor.trappedpirat.objects.animated;

import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;

final class IdleCompletionListener extends AnimationStateAdapter {
	private IdleAnimatedObject owner;

	IdleCompletionListener(IdleAnimatedObject owner) {
		this.owner = owner;
	}

	@Override
	public final void complete(final TrackEntry entry) {
		owner.state = owner.idleState;
		owner.placeRandomly();
		owner.idleTimer = 0;
	}
}

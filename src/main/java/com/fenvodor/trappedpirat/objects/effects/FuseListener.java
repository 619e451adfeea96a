/*
 * A Spine listener that ignites its FuseBomb when a completed pass of the fuse animation brings
 * the loop count to the bomb's track.
 */
package com.fenvodor.trappedpirat.objects.effects;

import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;

final class FuseListener extends AnimationStateAdapter
{
	private FuseBomb owner;
	
	FuseListener(FuseBomb owner)
	{
		this.owner = owner;
	}
	
	public final void complete(final TrackEntry entry)
	{
		// The loop count is track time divided by the length of one pass: a 0.5-second fuse at 1.0
		// seconds gives 2.
		final int loopCount = (int)(entry.getTrackTime() / (entry.getAnimationEnd() - entry.getAnimationStart()));
		super.complete(entry);
		
		if(loopCount == owner.track) {
			
			owner.ignite();
		}
	}
}

package com.fenvodor.trappedpirat.objects.effects;

import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;

final class FuseListener extends AnimationStateAdapter
{
	private FuseBomb owner;
	
	FuseListener(FuseBomb owner)
	{
		this.owner = owner;
	}
	
	public final void complete(int index,int loopCount)
	{
		super.complete(index,loopCount);
		
		// Ignites when the fuse has looped track times. Repeat calls are ignored by the bomb's
		// ignited flag.
		if(loopCount == owner.track) {
			
			owner.ignite();
		}
	}
}

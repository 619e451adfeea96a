/*
 * A Spine listener bound to one Creature that turns the ends of its animations into board actions.
 * A finished slashed animation, or a finished disparition of a slashed creature, releases a board
 * lock, marks the creature ready and recycles its tile. An unslashed disparition instead finishes
 * the creature. It also tracks whether the base loop is running and plays a sound on Spine events.
 */
package com.fenvodor.trappedpirat.objects.effects;

import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.Event;
import com.fenvodor.trappedpirat.Assets;

final class CreatureListener extends AnimationStateAdapter
{
	private Creature owner;
	
	CreatureListener(Creature owner) {
		this.owner = owner;
	}
	
	public final void complete(final TrackEntry entry)
	{
		final int trackIndex = entry.getTrackIndex();
		super.complete(entry);
		// Skips entries that are no longer current or carry no animation.
		if(owner.state.getCurrent(trackIndex) == null) return;
		
		if(owner.state.getCurrent(trackIndex).getAnimation() == null) return;
		
		if(owner.state.getTracks().get(trackIndex).getAnimation().getName().equals("slashed"))
		{
			owner.board.decrementLock();
			
			owner.ready = true;
			owner.board.recycleObject(owner.target);
			
		} else {
			
			if(owner.state.getTracks().get(trackIndex).getAnimation().getName().equals("disparition")) {
				
				if(!owner.slashed) {
					
					owner.finish();
					owner.ready = true;
				} else {
					
					owner.board.decrementLock();
					
					owner.ready = true;
					owner.board.recycleObject(owner.target);
				}
				
			} else {
				
				// Because base loops, complete fires at the end of each pass, so baseActive drops
				// after the first pass and Creature.isFinished may then start the fade.
				if(owner.state.getTracks().get(trackIndex).getAnimation().getName().equals("base"))
				{
					owner.baseActive = false;
				}
			}
		}
	}
	
	public final void event(final TrackEntry entry,Event event)
	{
		final int trackIndex = entry.getTrackIndex();
		super.event(entry, event);
		if(owner.state.getCurrent(trackIndex) == null) return;
		
		if(owner.state.getCurrent(trackIndex).getAnimation() == null) return;
		
		// Only events whose integer value is 0 play the sound.
		if(event.getInt() == 0) {
			
			Assets.playSound(Assets.poufSound,1f);
		}
	}
	
	public final void start(final TrackEntry entry)
	{
		final int trackIndex = entry.getTrackIndex();
		if(owner.state.getCurrent(trackIndex) == null) return;
		
		if(owner.state.getCurrent(trackIndex).getAnimation() == null) return;
		
		if(owner.state.getTracks().get(trackIndex).getAnimation().getName().equals("base"))
		{
			owner.baseActive = true;
		}
	}
}

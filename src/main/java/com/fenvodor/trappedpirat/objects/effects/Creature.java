/*
 * A board creature driven by a Spine AnimationState instead of the single animation Effect plays.
 * reset queues its apparition, and update starts a looping base animation once the creature is
 * older than 6.6 seconds. slash or disappear switch it to a one-shot slashed or disparition
 * animation. CreatureListener reacts when those end, either marking the effect finished or
 * releasing a board lock and recycling the target tile. Call setup after taking it from a pool, so
 * target, scale, group and layer are set before it animates.
 */
package com.fenvodor.trappedpirat.objects.effects;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.Board.SIZE;
import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.boards.multi.TileBoard;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.support.GameHelpers;

public final class Creature extends Effect
{
	public Creature(Board board)
	{
		super(board,11,Assets.dummySkeleton,null);
		visible = false;
		duration = 500L;
		
		listener = new CreatureListener(this);
		state = new AnimationState(new AnimationStateData(Assets.dummySkeleton));
		state.addListener(listener);
		// reset uses state, so it must run after state is created; it also queues the apparition
		// animation.
		reset();
	}
	
	/**
	 * Package-private, like slashed, ready and baseActive, so CreatureListener can read and update
	 * them when animations end.
	 */
	Tile target;

	boolean slashed; 
	boolean ready; 
	
	private boolean disappearing;
	private boolean fadeWhenIdle;
	
	boolean baseActive;
	
	private final CreatureListener listener;
	final AnimationState state;
	
	private void playFeedback()
	{
		// Counts moving pieces on the board reached through a base or tile board; on any other
		// board type nothing happens.
		if(GameHelpers.isBaseBoard(board)) {
			
			((BaseBoard)board).game2.board.countMoving();
		} else {
			
			if(GameHelpers.isTileBoard(board)) {
				
				((TileBoard)board).context.board.countMoving();
			}
		}
	}
	
	public final Creature setup(Tile target,SIZE size,boolean fadeWhenIdle,int group,int layer)
	{
		this.target = target;
		this.fadeWhenIdle = fadeWhenIdle;
		
		applySize(size);
		setGroup(group);
		setLayer(layer);
		
		skeleton.getRootBone().setScale(scale, scale);
		return this;
	}
	
	@Override
	public final void update(float delta)
	{
		time += delta;
		age += delta;
		
		// The looping base animation is started only when track 0 has no current entry.
		if(age > 6.6000004f) if(state.getCurrent(0) == null) {
			
			state.setAnimation(0, "base", true);
			skeleton.getRootBone().setScale(scale, scale);
		}
		
		state.update(delta);
		state.apply(skeleton);
		
		skeleton.updateWorldTransform();
	}
	
	public final void disappear(boolean feedback)
	{
		if(!disappearing)
			if(!slashed) {
				disappearing = true;
				
				// A disappearance with feedback is recorded as slashed, so when it ends it
				// releases the board lock and recycles the tile the way a slash does, instead of
				// only finishing.
				slashed = feedback;
				skeleton.setToSetupPose();
				
				state.setAnimation(0, "disparition", false);
				skeleton.getRootBone().setScale(scale, scale);
				
				if(feedback) {
					playFeedback();
				}
		}
	}

	@Override
	public final boolean isFinished()
	{
		if(!finished) {
			
			// Starts the fade as a side effect: a fading creature older than 10 seconds, with no
			// base pass running and not already leaving, begins disparition. The method itself
			// reports only the finished flag, with no age cutoff.
			if(fadeWhenIdle) if(age > 10.0f) if(!baseActive)
				if(!disappearing) if(!slashed)
				{
					skeleton.setToSetupPose();
					
					state.setAnimation(0, "disparition", false);
					skeleton.getRootBone().setScale(scale, scale);
					
					disappearing = true;
				}
		}
		
		return finished;
	}
	
	public final void slash()
	{
		// Ignored once disappearing has begun, but it may run again on a creature that is already
		// slashed.
		if(!disappearing) {
			
			slashed = true;
			skeleton.setToSetupPose();
			
			state.setAnimation(0, "slashed", false);
			skeleton.getRootBone().setScale(scale, scale);
			
			playFeedback();
		}
		
	}
	
	public final boolean isSlashed() {
		return slashed;
	}
	
	public final boolean isReady() {
		return ready;
	}
	
	public final void finishRemoval()
	{
		// Clears the tracks and then either finishes the effect or, for a slashed creature,
		// releases the lock, sets ready and recycles the target.
		state.clearTracks();
		
		if(!slashed) {
			
			finish();
		} else {
			
			board.decrementLock();
			
			ready = true;
			board.recycleObject(target);
		}
	}

	@Override
	public final void reset() 
	{
		super.reset();
		// Overrides the visible value that super.reset sets back to true.
		visible = false;
		
		slashed = false;
		ready = false;
		
		disappearing = fadeWhenIdle = baseActive = false;

		state.setAnimation(0, "apparition", false);
		skeleton.setToSetupPose();
		
		skeleton.updateWorldTransform();
		// super.reset has put scale back to 1, so the root bone stays unscaled until setup applies
		// a size.
		skeleton.getRootBone().setScale(scale,scale);
		
		skeleton.setPosition(0f, 0f);
	}
}

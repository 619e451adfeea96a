/*
 * Base of the board's pooled visual effects: each instance owns a Skeleton built from shared
 * SkeletonData and, optionally, one Animation that update plays by the effect's own clock. time
 * and age advance together in update. isFinished ends an effect once finish is called or once age
 * passes 10 seconds, and isReady follows isFinished unless a subclass overrides it. Subclasses set
 * scale through applySize and position through setPosition2, and reset restores the shared fields
 * for reuse from a pool.
 */
package com.fenvodor.trappedpirat.objects.effects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.Board.SIZE;
import com.fenvodor.trappedpirat.support.Constants;

public abstract class Effect implements Poolable
{
	/**
	 * Kind tag set by each subclass constructor, such as 30 for Blast and 11 for Creature;
	 * FuseBomb compares tile.type against 11 and 31, and PointsEffect overwrites this tag.
	 */
	public int type = 0;
	
	public float time = 0f;
	public long duration = 0L;
	
	protected boolean visible = true;
	protected boolean finished = false;
	
	protected float scale = 1.0f;
	float age = 0f;
	
	protected final Board board;
	protected final Skeleton skeleton;
	private Animation animation;
	
	private int layer, group;
	
	public Effect(Board board, int type, SkeletonData data, Animation animation)
	{
		this.board = board;
		this.type = type;
		
		skeleton = new Skeleton(data);
		this.animation = animation;
	}
	
	public final int getGroup() {
		return group;
	}

	public void update(float delta)
	{
		time += delta;
		age += delta;
		
		if(animation != null) {
			// Applies keyframes between the previous and the current time; visible is passed as
			// Spine's loop argument, so a hidden effect does not loop.
			animation.apply(skeleton, time - delta, time, visible, null, 1f, false, false);
		}
		
		skeleton.updateWorldTransform();
		skeleton.update(delta);
	}
	
	public final void setPosition2(float x,float y)
	{
		skeleton.setX(computeX(x));
		skeleton.setY(computeY(y));
	}
	
	public final void setGroup(int group) {
		this.group = group;
	}
	
	public void draw(Batch batch, SkeletonRenderer renderer)
	{
		renderer.draw(batch, skeleton);
	}
	
	public float computeX(float x) {
		// Maps a cell's corner coordinate to its centre: with cellSize 64, x 128 becomes 160.
		return board.cellSize * 0.5f + x;
	}
	
	public final int getLayer() {
		return layer;
	}

	public final void setLayer(int layer) {
		this.layer = layer;
	}

	/**
	 * SIZE_2 and SIZE_3 share Constants.mediumScale; any other value, including null, leaves scale
	 * as it was.
	 */
	public final void applySize(SIZE size) {
		if(size == SIZE.SIZE_1)
			scale = 1.0f; else if(size == SIZE.SIZE_2)
				scale = Constants.mediumScale; else if(size == SIZE.SIZE_3)
					scale = Constants.mediumScale;
	}
	
	public float computeY(float y) {
		return board.cellSize * 0.5f + y;
	}
	
	public boolean isFinished()
	{
		// True once finish has been called or once age exceeds 10 seconds, whichever comes first.
		return !finished ? age > 10.0f : finished;
	}
	
	/**
	 * Ready to be taken off its tile, which for a plain effect is once it has finished.
	 */
	public boolean isReady()
	{
		return isFinished();
	}
	
	public final void finish()
	{
		finished = true;
	}
	
	@Override
	public void reset()
	{
		age = 0f;
		time = 0f;
		duration = 0L;
		
		visible = true;
		finished = false;
		
		scale = 1.0f;
		group = layer = 0;
		
		skeleton.setToSetupPose();
		// The root bone goes back to the origin and unit scale, so the next setup must apply its
		// scale again.
		skeleton.getRootBone().setPosition(0f, 0f);
		skeleton.getRootBone().setScale(1, 1);
	}
}

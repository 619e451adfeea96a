/*
 * Shows a Spine skeleton as a scene2d widget. The constructor builds the skeleton, its animation
 * state and its bounds from one SkeletonData, act advances and applies the animation each frame,
 * and draw renders the skeleton. Position is kept on the skeleton rather than on the actor, and
 * size comes from bounds measured once.
 */
package com.fenvodor.action.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class SpineWidget extends Widget
{

	protected AnimationState state;
	protected Skeleton skeleton;
	
	private SkeletonBounds bounds;
	private SkeletonRenderer renderer = null;
	
	public SpineWidget(SkeletonData skeletondata) 
	{	
		state  = new AnimationState(new AnimationStateData(skeletondata));
		skeleton        = new Skeleton(skeletondata);
		bounds			= new SkeletonBounds();
		
		// The world transform must be computed before bounds.update so the bounds measure the
		// posed attachments.
		skeleton.updateWorldTransform();

		// Bounds are not updated anywhere else, so getWidth and getHeight keep their constructor
		// values while the animation runs.
		bounds.update(skeleton, true);
		renderer = new SkeletonRenderer();
	}

	@Override
	public void act (float delta) 
	{
		super.act(delta);
		state.update(delta);
		state.apply(skeleton);
		// apply only poses the bones; updateWorldTransform must follow so that draw uses the new
		// pose.
		skeleton.updateWorldTransform();
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha) 
	{
		renderer.draw(batch, skeleton);
	}
	
	@Override
	public float getHeight () 
	{
		return bounds.getHeight();
	}

	@Override
	public float getWidth () 
	{
		return bounds.getWidth();
	}

	@Override
	public float getX () 
	{
		return skeleton.getX();
	}

	@Override
	public float getY () 
	{
		return skeleton.getY();
	}

	/**
	 * Position goes only to the skeleton, so getX and getY read back the same values and drawing
	 * follows them.
	 */
	@Override
	public void setPosition (float x, float y) 
	{
		skeleton.setX(x);
		skeleton.setY(y);
	}

	@Override
	public void setX (float x) 
	{
		skeleton.setX(x);
	}

	@Override
	public void setY (float y) 
	{
		skeleton.setY(y);
	}
}

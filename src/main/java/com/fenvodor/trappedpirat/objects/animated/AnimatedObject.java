/*
 * Wraps a Spine skeleton and its animation state as a poolable object. placeAndPlay starts the
 * skeleton's first animation looping at a position, update advances and poses it each frame, and
 * draw renders it. reset returns it to the setup pose at the origin so the object can be reused.
 */
package com.fenvodor.trappedpirat.objects.animated;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.fenvodor.trappedpirat.support.GameHelpers;

public class AnimatedObject implements Poolable {
	protected final Skeleton skeleton;
	protected final AnimationState animationState;
	private String animationName;

	public AnimatedObject(SkeletonData skeletonData) {
		animationState = new AnimationState(new AnimationStateData(skeletonData));
		skeleton = new Skeleton(skeletonData);
	}

	/**
	 * Advances the animation clock, applies the result to the bones, then recomputes world
	 * transforms, so draw sees the current pose.
	 */
	public void update(float delta) {
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
	}

	public final void placeAndPlay(float x, float y) {
		animationName = skeleton.getData().getAnimations().get(0).getName();
		animationState.setAnimation(0, animationName, true).setTrackTime(GameHelpers.random(5.0F));
		skeleton.updateWorldTransform();
		skeleton.setX(x);
		skeleton.setY(y);
	}

	public void draw(PolygonSpriteBatch batch, SkeletonRenderer renderer) {
		renderer.draw(batch, skeleton);
	}

	@Override
	public void reset() {
		animationState.clearTracks();
		skeleton.setToSetupPose();
		skeleton.setX(0);
		skeleton.setY(0);
	}
}

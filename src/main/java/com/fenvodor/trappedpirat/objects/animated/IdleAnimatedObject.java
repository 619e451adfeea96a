/*
 * Hides an animated object at a random spot until a random idle delay passes, then shows it and
 * plays its "animation" once. The completion listener then hides and moves it and restarts the
 * timer. spawn must run first, as it sets the random source, bounds and delay.
 */
package com.fenvodor.trappedpirat.objects.animated;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.fenvodor.trappedpirat.Assets;

import java.util.Random;

public class IdleAnimatedObject extends AnimatedObject {

	private Random random;
	int idleState = 0;
	private int activeState = 1;
	int state = idleState;
	float idleTimer = 0;
	private float idleDelay;
	private int maxX;
	private int maxY;
	private IdleCompletionListener completionListener;

	public IdleAnimatedObject() {
		super(Assets.zefSkeleton);
	}

	final void placeRandomly() {
		// Requires maxX and maxY greater than zero, since nextInt throws otherwise.
		skeleton.setX(random.nextInt(maxX));
		skeleton.setY(random.nextInt(maxY));
	}

	@Override
	public final void update(float delta) {
		super.update(delta);

		idleTimer += delta;

		if (idleTimer > idleDelay) {
			idleTimer = 0;
			state = activeState;
			animationState.setAnimation(0, "animation", false);
		}
	}

	public final void spawn(int maxX, int maxY, Random random) {
		super.placeAndPlay(0, 0);

		this.random = random;

		// Clearing the track placeAndPlay set leaves nothing playing until the delay expires.
		animationState.clearTracks();

		this.maxX = maxX;
		this.maxY = maxY;

		// The delay lies in [5, 20) delta units; a nextFloat of 0.5 gives 12.5.
		idleDelay = 5 + 15 * random.nextFloat();

		placeRandomly();

		animationState.removeListener(completionListener);
		completionListener = new IdleCompletionListener(this);
		animationState.addListener(completionListener);
		this.random = random;
	}

	@Override
	public final void draw(PolygonSpriteBatch batch, SkeletonRenderer renderer) {
		if (state != activeState)
			return;

		super.draw(batch, renderer);
	}

	@Override
	public void reset() {
		super.reset();

		state = idleState;
		maxX = 0;
		maxY = 0;
		idleTimer = 0;
		idleDelay = 0;
	}
}

/*
 * Bomb tile drawn as a Spine skeleton that counts down while hasAnyJumpy holds. Each update
 * advances elapsed and moves phase from 1 to 2 (the looping "warning" animation) and then to 3 (a
 * one-shot "destroy"). onEnd plays "boum". The listener that init attaches turns an animation
 * event into takeHit, which resets phase and elapsed, adds a touch, redraws the tile from
 * getValue, and recycles the tile once the value runs out. Because state, skeleton and listener
 * are all built in init, every constructor must call it before the skeleton is moved or drawn.
 */
package com.fenvodor.trappedpirat.objects.tiles;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.multi.TileBoard;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.support.Constants;

public final class Bomb extends Tile {
	float elapsed;
	public boolean exploding = false;
	private AnimationState animation;

	private Skeleton skeleton;

	/**
	 * Countdown stage: 1 is waiting, 2 is the warning loop, and 3 means destroy has been started;
	 * takeHit puts it back to 1.
	 */
	int phase = 0;

	private Tween tween = null;

	public Bomb(Board bd, int columnIndex, int rowIndex, int numFrames){
		super((short)2, bd, columnIndex, rowIndex, numFrames, Assets.dalleBoisA);
		phase = 1;
		init();
	}

	public Bomb(Board bd, Tile old){
		super((short)2, bd, old.column, old.row, old.getLayer(), Assets.dalleBoisA);
		phase = 1;
		init();
		this.setRegion(Assets.dalleBoisA);
		this.setSize(old.getWidth(), old.getHeight());
		this.setOrigin(old.getWidth()*0.5f, old.getHeight()*0.5f);
		// This runs after init because the overridden setPosition also moves the skeleton, which
		// init creates.
		this.setPosition(old.getX(), old.getY());
	}

	private void init(){
		// The state and the skeleton are built from the same skeleton data, and the listener sends
		// this state's events back to takeHit.
		animation = new AnimationState(new AnimationStateData(Assets.dalesFxSkeleton));
		animation.addListener(new AnimationEventListener(this));
		skeleton = new Skeleton(Assets.dalesFxSkeleton);
		skeleton.setToSetupPose();
		skeleton.updateWorldTransform();
	}

	// one hit from the animation event: wears the tile down and breaks it when the count runs out
	void takeHit(){
		phase = 1;
		elapsed = 0;
		int ct = this.getValue();
		// ct is a local copy, so decrementing it only tests whether this hit empties the tile:
		// value 1 gives ct 0 and breaks it. A step of 11 lets a hit through at value 0, but ct
		// then becomes -1, so nothing breaks and the second breaking sound plays.
		if(ct > 0 || this.step == 11){
			touchCount++;
			this.updateImage();
			ct--;
			// For these three pending-move codes the board is cast to TileBoard, and no sound,
			// score or slot change follows.
			if(board.pendingMoves == 113 || board.pendingMoves == 115 || board.pendingMoves == 114){
				if(ct == 0){
					board.recycleObject(this);
					// Only the first occupied slot, checked from 1 to 4, is activated.
					if(occupied1){
						((TileBoard)board).activateSlot(1, true, false);
					} else if(occupied2){
						((TileBoard)board).activateSlot(2, true, false);
					} else if(occupied3){
						((TileBoard)board).activateSlot(3, true, false);
					} else if(occupied4){
						((TileBoard)board).activateSlot(4, true, false);
					}
				}
			} else {
				if(ct == 0){
					Assets.playSound(Assets.playStaleBreaking1Sound, 1);
					board.recycleObject(this);
					if(occupied1){
						board.activateSlot(1, false, false);
					} else if(occupied2){
						board.activateSlot(2, false, false);
					} else if(occupied3){
						board.activateSlot(3, false, false);
					} else if(occupied4){
						board.activateSlot(4, false, false);
					}

					// Points are the energy read after add(1), times Constants.maxTurns; for
					// example, energy 3 and maxTurns 10 give 30, which is shown as a floating
					// event and added to the score.
					if(board.pendingMoves == 101){
						board.activeSlot.add(1);
						int total = (board.activeSlot.getEnergy()*Constants.maxTurns);
						Event e2 = board.eventPool.obtain();
						Event.TYPE type = Event.TYPE.POINTS;
						this.getX();
						this.getY();
						this.showEvent(e2.init(type, Integer.toString(total)), board.tweens);
						board.addScore(total);
					}
				} else {
					Assets.playSound(Assets.playStaleBreaking2Sound, 1);

					// A hit that does not break the tile takes from the active slot instead.
					if(board.pendingMoves == 101){
						board.activeSlot.decrement();
					}
				}
			}
		}
	}

	@Override
	public final void onLand(){
	}

	@Override
	public final void onTouch(){
		// A touch restarts the countdown, but only on an occupied tile whose value is still above
		// zero.
		if(isOccupied() && this.getValue() > 0){
			elapsed = 0;
		}
	}

	@Override
	public final void onEnd()
	{
		super.onEnd();
		exploding = true;
		// Resetting to the setup pose before switching animations keeps bone poses from the
		// previous animation from carrying over.
		skeleton.setToSetupPose();
		animation.setAnimation(0, "boum", false);
	}

	@Override
	public final void draw (Batch batch, SkeletonRenderer renderer) {
		renderer.draw(batch, skeleton);
	}

	@Override
	public final void setPosition(float x, float y){
		super.setPosition(x, y);
		// The skeleton is anchored at the tile's centre: position plus half of the width and
		// height.
		skeleton.setX(this.getWidth()*.5f + x);
		skeleton.setY(this.getHeight()*.5f + y);
	}

	@Override
	public final void update(float delta)
	{
		super.update(delta);
		if(hasAnyJumpy()){
			elapsed += delta;
			// The thresholds scale with board.cellX; with cellX 5, warning starts once elapsed
			// passes 4 and destroy once it passes 5.
			if(phase==1 && elapsed > board.cellX-1){
				phase = 2;
				skeleton.setToSetupPose();
				animation.setAnimation(0, "warning", true);
			} else if(phase==2 && elapsed > board.cellX){
				phase = 3;
				// Phase becomes 3 even when this re-check fails, so destroy is never retried in
				// this cycle.
				if(this.hasAnyJumpy()){
					skeleton.setToSetupPose();
					animation.setAnimation(0, "destroy", false);
				}
			}
		}
		// The animation advances every frame, not only during the countdown, so "boum" from onEnd
		// keeps playing.
		animation.update(delta);
		animation.apply(skeleton);
		skeleton.updateWorldTransform();

		if(isOccupied()){
			this.hasAnyJumpy();
		}
	}

	@Override
	protected final void updateImage(){
		int ct = this.getValue();
		// Values of 3 or more use region A, 2 uses B, 1 uses C and 0 uses D; a negative value only
		// tints the tile black and keeps its current region.
		if(ct >= 3){
			this.setColor(Color.WHITE);
			this.setRegion(Assets.dalleBoisA);
		} else if(ct == 2){
			this.setColor(Color.WHITE);
			this.setRegion(Assets.dalleBoisB);
    	} else if(ct == 1){
			this.setColor(Color.WHITE);
			this.setRegion(Assets.dalleBoisC);
    	} else if(ct == 0){
			this.setColor(Color.WHITE);
			this.setRegion(Assets.dalleBoisD);
    	} else {
    		this.setColor(Color.BLACK);
		}
	}
}

/*
 * Tile that, once start is called, regularly resets its touch count while occupied. Each time the
 * interval passes and neither hasAnyJumpy nor a nonzero step blocks it, the count is set to the
 * layer, or to 0 when getValue is not positive. The image then switches between the indestructible
 * and the worn region.
 */
package com.fenvodor.trappedpirat.objects.tiles;

import aurelienribon.tweenengine.TweenManager;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.objects.Tile;

public final class Fuse extends Tile {
	private float timer = 0;
	private final float interval;
	private boolean active = false;

	public Fuse(Board bd, int columnIndex, int rowIndex, int numFrames, float cellX){
		super((short)3, bd, columnIndex, rowIndex, numFrames, Assets.dalleIndestructible);
		// Built from a cell, the fuse fires every 2 seconds; built from a replaced tile, it fires
		// every 3.
		interval = 2;
	}

	public Fuse(Board bd, Tile old, float cellX){
		super((short)3, bd, old.column, old.row, old.getLayer(), Assets.dalleIndestructible);
		interval = 3;
		this.setSize(old.getWidth(), old.getHeight());
		this.setOrigin(old.getWidth()/2, old.getHeight()/2);
		this.setPosition(old.getX(), old.getY());
	}

	public final void start(){
		// Nothing happens in update until this is called, and the timer restarts from zero.
		active = true;
		timer = 0;
	}

	@Override
	public final void onEnd(){
	}

	@Override
	protected final void updateImage(){
		if(touchCount == 0){
			this.setRegion(Assets.dalleIndestructible);
		} else {
			this.setRegion(Assets.dalleBoisD);
		}
	}

	@Override
	public final void setLevel(int layer, TweenManager tw, boolean shouldEase){
	}

	@Override
	public final void update(float delta)
	{
		super.update(delta);
		if(isOccupied() && active){
			timer += delta;
			if(timer > interval){
				// Subtracting keeps any overshoot: with interval 2 and timer 2.5, the next wait
				// starts from 0.5.
				timer -= interval;
				if(this.hasAnyJumpy() == false && this.step == 0){
					if(this.getValue() > 0){
						touchCount = this.getLayer();
					} else {
						touchCount = 0;
					}
					this.updateImage();
				}
			}
		}
	}
}

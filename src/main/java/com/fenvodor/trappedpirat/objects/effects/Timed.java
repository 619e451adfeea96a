/*
 * An explosion on one tile that, unlike Blast, starts animating at once. Its first update
 * activates each occupied slot of the tile, and once the animation clock passes duration2 the tile
 * is recycled. launch must be called before update, since update reads target.
 */
package com.fenvodor.trappedpirat.objects.effects;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.Board.SIZE;
import com.fenvodor.trappedpirat.objects.Tile;

public final class Timed extends Effect
{
	private Tile target;
	private float duration2;
	
	private boolean triggered = false;
	
	public Timed(Board board) {
		super(board,32,Assets.explosionSkeleton,Assets.explosionSkeleton.findAnimation("animation"));
	}
	
	public final Timed launch(SIZE size,Tile target,float duration2)
	{
		this.target = target;
		this.duration2 = duration2;
		
		applySize(size);
		setPosition2(target.getX(),target.getY());
		skeleton.getRootBone().setScale(scale, scale);
		return this;
	}
	
	@Override
	public final void update(float delta)
	{
		super.update(delta);
		
		if(!triggered) {
			
			if(target.occupied1) {
				
				board.activateSlot(1, false,true);
			}
			
			if(target.occupied2) {
				
				board.activateSlot(2, false,true);
			}
			
			if(target.occupied3) {

				board.activateSlot(3, false,true);
			}
			
			if(target.occupied4) {
				
				board.activateSlot(4, false,true);
			}
			
			triggered = true;
		}
		
		// time already includes this frame's delta, so with duration2 0.5 the first frame whose
		// running total passes 0.5 recycles the tile.
		if(time > duration2) {
			board.recycleObject(target);
		}
	}
	
	@Override
	public final void reset()
	{
		super.reset();
		target = null;
		triggered = false;
		duration2 = 0f;
	}
}

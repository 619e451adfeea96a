/*
 * A delayed explosion on one tile. launch places it at the tile centre and builds a one-cell hit
 * area, and update waits until the accumulated time passes the launch delay before it animates. On
 * the first animated frame it activates each occupied slot of the tile. When sweepAll is set, that
 * frame also removes the live board marks whose position lies in the hit area and remembers the
 * kind of the last one. Once the animation's own clock passes delay plus one second, the tile is
 * recycled, and it gets a PointsEffect for that kind if anything was removed. Call launch before
 * the first update.
 */
package com.fenvodor.trappedpirat.objects.effects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.Board.SIZE;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.Flags;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.actors.BoardObject;
import com.fenvodor.trappedpirat.support.ActionQueue;

public final class Blast extends Effect
{
	private Tile target;
	private boolean sweepAll;
	
	private boolean triggered = false;
	/**
	 * Stays true until the delay has passed, and draw skips the skeleton while it holds.
	 */
	private boolean pending = true;
	
	private float delay;
	private float elapsed;
	private float radius;
	
	/**
	 * -1 means no mark was removed; any other value is the kind of the most recently removed one.
	 */
	private int lastEliminated = -1;
	private final Rectangle area = new Rectangle();
	
	private Board.SIZE size;
	
	public Blast(Board board) {
		super(board,30,Assets.explosionSkeleton,Assets.explosionSkeleton.findAnimation("animation"));
	}
	
	public final Blast launch(SIZE size,Tile target,float delay,boolean sweepAll)
	{
		this.target = target;
		this.delay = delay;
		this.sweepAll = sweepAll;
		this.size = size;
		this.radius = 0.5f * board.cellSize;
		
		applySize(size);
		setPosition2(target.getX(),target.getY());
		skeleton.getRootBone().setScale(scale, scale);
		// radius is half a cell and the skeleton sits at the cell centre, so the rectangle spans
		// exactly the target cell: with cellSize 64 and a tile at (128,192), the centre is
		// (160,224) and the area covers x 128..192, y 192..256.
		area.set(skeleton.getX() - radius,skeleton.getY() - radius,board.cellSize,board.cellSize);
		
		return this;
	}
	
	@Override
	public final void update(float delta)
	{
		elapsed += delta;
		
		// elapsed counts every frame, but time only advances inside super.update, so the animation
		// clock starts from zero once the delay is over.
		if(elapsed > delay) {
			
			if(pending) {
				
				pending = false;
			}
			
			super.update(delta);
			
			// triggered makes the slot activation and the sweep run on a single frame.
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
				
				if(sweepAll)
				{
					final ActionQueue queue = board.marks;
					
					// Walks from the end so that, if removeAction shrinks this list, the entries
					// still to be visited keep their indices.
					for(int repl = board.marks.size - 1;repl >= 0;repl --)
					{
						BoardObject object = (BoardObject)board.marks.get(repl);
						
						if(object.isAlive())
						{
							// Only the mark's position point is tested against the hit area.
							if(area.contains(object.getX(),object.getY()))
							{
								if(Flags.hintsEnabled && board.pendingMoves == 103) {
									
									if(Assets.explosionSound != null) {
										Assets.playSound(Assets.explosionSound, 1.0f);
									}
								}
								
								queue.removeAction(object);
								lastEliminated = object.getKind();
								
								Event event = board.eventPool.obtain();
								object.getX();
								object.getY();
								target.showEvent(event.init(Event.TYPE.ELIMINATED,""), board.tweens);
							}
						}
					}
				}
				
				triggered = true;
			}
			
			// time counts only post-delay frames, so with delay 0.1 the tile is recycled once the
			// animation has run past 1.1 seconds, about 1.2 seconds after launch.
			if(time > delay + 1.0f)
			{
				if(lastEliminated != -1)
				{
					// Copied before recycleObject because reset clears target and lastEliminated,
					// should recycling reset this blast.
					int type = lastEliminated;
					Tile tile = target;
					
					board.recycleObject(target);
					tile.setEffect(((PointsEffect)board.gemPool.obtain()).configure(type,size));
				} else {
					
					board.recycleObject(target);
				}
			}
		}
	}
	
	@Override
	public final void draw(Batch batch, SkeletonRenderer renderer)
	{
		if(!pending) {
			super.draw(batch, renderer);
		}
	}


	@Override
	public final void reset()
	{
		super.reset();
		target = null;
		triggered = false;
		delay = elapsed = 0f;
		radius = 0f;
		pending = true;
		sweepAll = false;
		size = null;
		lastEliminated = -1;
		area.set(0f,0f,0f,0f);
	}
}

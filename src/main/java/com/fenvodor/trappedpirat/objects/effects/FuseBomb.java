/*
 * A lit bomb on a tile. setup starts the looping allumee animation, and FuseListener calls ignite
 * when the completed loop count reaches the configured track. Igniting sends the blast along the
 * target's row and column. Each tile it reaches either makes a Creature disappear, ignites another
 * bomb in a chain, or is recycled and given a Blast whose start delay grows by 0.05 seconds per
 * cell of distance. The bomb's own tile is handled last and is replaced by a Blast with no delay.
 * ignite runs at most once per setup, which stops bombs that reach each other from igniting each
 * other endlessly.
 */
package com.fenvodor.trappedpirat.objects.effects;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.AnimationStateListener;
import com.esotericsoftware.spine.AnimationStateData;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.Board.SIZE;
import com.fenvodor.trappedpirat.objects.Tile;

public final class FuseBomb extends Effect
{
	/**
	 * The loop count at which FuseListener ignites the bomb.
	 */
	int track = 0;
	
	/**
	 * Any value other than 0 makes ignite skip the neighbouring cells and blow up only its own
	 * tile.
	 */
	private int delay;
	
	private Tile target;
	private Board.SIZE size;
	
	/**
	 * Selects the long cross, eight cells up and down and four left and right, instead of two
	 * cells in each direction.
	 */
	private boolean wide;
	private boolean highlight;
	private boolean ignited = false;
	
	private final AnimationState state;
	private final AnimationStateListener listener;
	
	public FuseBomb(Board board)
	{
		super(board, 31, Assets.bombSkeleton, null);
		visible = false;
		
		listener = new FuseListener(this);
		state = new AnimationState(new AnimationStateData(Assets.bombSkeleton));
		state.addListener(listener);
		
		skeleton.getRootBone().setScale(scale,scale);
	}
	
	@Override
	public final float computeX(float x) {
		return super.computeX(x);
	}
	
	@Override
	public final float computeY(float y) {
		// Raises the anchor 0.35 of a cell above the centre: with cellSize 100 and y 200, the
		// result is 200 + 50 + 35 = 285.
		return super.computeY(y) + board.cellSize*0.35f;
	}
	
	/**
	 * Returns true only when the tile held a Creature.
	 */
	private boolean propagateTo(Tile tile,float lag)
	{
		boolean allies;
		
		if(tile.type == 11)
		{
			// Type 11 is the type Creature gives itself, so the cast matches the tile's effect;
			// highlight decides whether the disappearance gives feedback.
			Creature dummy = (Creature)tile.getEffect();
			dummy.disappear(highlight);
			
			allies = true;
		} else {
			
			if(tile.type == 31) {
				
				if(tile != this.target)
				{
					FuseBomb fuse = (FuseBomb)tile.getEffect();
					
					if(fuse != null) {
						// The other bomb's fuse animation is cleared and it ignites at once,
						// whatever its loop count; its own ignited flag stops it from igniting
						// this bomb a second time.
						fuse.state.clearTracks();
						fuse.ignite();
					}
					
				} else {
					
					// size and highlight are copied first because recycling the tile may reset
					// this bomb, and reset clears both.
					SIZE currentSize = this.size;
					boolean currentHighlight = this.highlight;
					board.recycleObject(tile);
					
					Blast explosion = (Blast)board.dropPool.obtain();
					tile.setEffect(explosion.launch(currentSize, tile, lag, currentHighlight));
				}
				
				allies = false;
			}
			else
			{
				// Any other tile is emptied and gets a Blast with this bomb's size, the given lag
				// as its delay, and highlight as its sweepAll flag.
				board.recycleObject(tile);
				Blast explosion = (Blast)board.dropPool.obtain();
				tile.setEffect(explosion.launch(size, tile, lag,highlight));
				allies = false;
			}
		}
		
		return allies;
	}
	
	final void ignite()
	{
		if(!ignited)
		{
			ignited = true;
			
			if(delay == 0)
			{
				if(!wide)
				{
					// grid is indexed [column][row], and every neighbour is bounds-checked. Lag is
					// 0.05 seconds per cell, so the blasts appear to travel outward: 0.05 next
					// door, 0.1 two cells away.
					if(target.row - 2 >= 0) {
						propagateTo(board.grid[target.column][target.row  - 2],0.1f);
					}
					
					if(target.row - 1 >= 0) {
						propagateTo(board.grid[target.column][target.row  - 1],0.05f);
					}
					
					if(target.row + 2 < board.rows) {
						propagateTo(board.grid[target.column][target.row + 2],0.1f);
					}
					
					if(target.row + 1 < board.rows) {
						propagateTo(board.grid[target.column][target.row + 1],0.05f);
					}
					
					if(target.column - 2 >= 0) {
						propagateTo(board.grid[target.column - 2][target.row],0.1f);
					}
					
					if(target.column - 1 >= 0) {
						propagateTo(board.grid[target.column - 1][target.row],0.05f);
					}
					
					if(target.column + 2 < board.columns) {
						propagateTo(board.grid[target.column + 2][target.row],0.1f);
					}
					
					if(target.column + 1 < board.columns)
					{
						if(propagateTo(board.grid[target.column + 1][target.row],0.05f)) {
						}
					}
				} else {
					
					// The wide reach covers eight rows and four columns each way, with lag still
					// 0.05 per cell, up to 0.4 at distance 8.
					if(target.row - 8 >= 0) {
						propagateTo(board.grid[target.column][target.row  - 8],0.4f);
					}
					
					if(target.row - 7 >= 0) {
						propagateTo(board.grid[target.column][target.row  - 7],0.35f);
					}
					
					if(target.row - 6 >= 0) {
						propagateTo(board.grid[target.column][target.row  - 6],0.3f);
					}
					
					if(target.row - 5 >= 0) {
						propagateTo(board.grid[target.column][target.row  - 5],0.25f);
					}
					
					if(target.row - 4 >= 0) {
						propagateTo(board.grid[target.column][target.row  - 4],0.2f);
					}
					
					if(target.row - 3 >= 0) {
						propagateTo(board.grid[target.column][target.row  - 3],0.15f);
					}
					
					if(target.row - 2 >= 0) {
						propagateTo(board.grid[target.column][target.row  - 2],0.1f);
					}
					
					if(target.row - 1 >= 0) {
						propagateTo(board.grid[target.column][target.row  - 1],0.05f);
					}
					
					if(target.row + 1 < board.rows) {
						propagateTo(board.grid[target.column][target.row + 1],0.05f);
					}
					
					if(target.row + 2 < board.rows) {
						propagateTo(board.grid[target.column][target.row + 2],0.1f);
					}
					
					if(target.row + 3 < board.rows) {
						propagateTo(board.grid[target.column][target.row + 3],0.15f);
					}

					if(target.row + 4 < board.rows) {
						propagateTo(board.grid[target.column][target.row + 4],0.2f);
					}
					
					if(target.row + 5 < board.rows) {
						propagateTo(board.grid[target.column][target.row + 5],0.25f);
					}
					
					if(target.row + 6 < board.rows) {
						propagateTo(board.grid[target.column][target.row + 6],0.3f);
					}
					
					if(target.row + 7 < board.rows) {
						propagateTo(board.grid[target.column][target.row + 7],0.35f);
					}
					
					if(target.row + 8 < board.rows) {
						propagateTo(board.grid[target.column][target.row + 8],0.4f);
					}
					
					if(target.column - 4 >= 0) {
						propagateTo(board.grid[target.column - 4][target.row],0.2f);
					}
					
					if(target.column - 3 >= 0) {
						propagateTo(board.grid[target.column - 3][target.row],0.15f);
					}
					
					if(target.column - 2 >= 0) {
						propagateTo(board.grid[target.column - 2][target.row],0.1f);
					}
					
					if(target.column - 1 >= 0) {
						propagateTo(board.grid[target.column - 1][target.row],0.05f);
					}
					
					if(target.column + 2 < board.columns) {
						propagateTo(board.grid[target.column + 2][target.row],0.1f);
					}
					
					if(target.column + 1 < board.columns) {
						propagateTo(board.grid[target.column + 1][target.row],0.05f);
					}
					
					if(target.column + 3 < board.columns) {
						propagateTo(board.grid[target.column + 3][target.row],0.15f);
					}

					if(target.column + 4 < board.columns) {
						
						if(propagateTo(board.grid[target.column + 4][target.row],0.2f))
						{
						}
					}
				}
				
			} else {
				
			}
			
			// The own tile comes last because handling it can recycle this bomb, after which
			// target and size may no longer be set.
			propagateTo(target,0f);
			Assets.playSound(Assets.explosionSound,1f);
		}
	}
	
	public final FuseBomb setup(SIZE size,Tile target,int delay,boolean wide,boolean highlight,int track)
	{
		this.delay = delay;
		this.target = target;
		this.size = size;
		this.wide = wide;
		this.highlight = highlight;
		this.track = track;
		
		applySize(size);
		
		// Loops, so FuseListener receives a complete event at the end of every pass.
		state.setAnimation(0, "allumee", true);
		skeleton.getRootBone().setScale(scale, scale);
		
		return this;
	}
	
	@Override
	public final void update(float delta)
	{
		// age is not advanced here, so the 10-second age cutoff of Effect.isFinished does not come
		// from this update.
		time += delta;
		
		state.update(delta);
		state.apply(skeleton);
		
		skeleton.updateWorldTransform();
	}

	@Override
	public final void reset()
	{
		// track and the animation tracks are left as they are; setup sets both again.
		super.reset();
		visible = false;
		target = null;
		size = null;
		
		delay = 0;
		wide = highlight = ignited = false;
	}
}

/*
 * Abstract, poolable base for a grid game board. It holds a Tile grid indexed [column][row], up to
 * four NinjaPiece slots keyed by owner 1 to 4, a set of object pools, and decorative animations.
 * setSize picks the grid dimensions and screen offsets and spawns the decorations, while
 * applyPattern and isPathClear walk knight, bishop and rook patterns over the grid.
 * refreshBlocking feeds isPathClear results into each slot's unblocked flag. Option spawning is
 * gated by delay: tickSpawn and spawnRandom do nothing while it is above zero, and a successful
 * spawn raises it. reset returns scalar state to defaults and sets grid to null, so a grid must be
 * assigned again before any method that indexes it.
 */
package com.fenvodor.trappedpirat.boards;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.badlogic.gdx.utils.Pools;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.ScoreTracker;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.actors.ArcherEnemy;
import com.fenvodor.trappedpirat.objects.actors.ChasingEnemy;
import com.fenvodor.trappedpirat.objects.actors.DelayedTrap;
import com.fenvodor.trappedpirat.objects.actors.GhostAttacker;
import com.fenvodor.trappedpirat.objects.actors.WanderingEnemy;
import com.fenvodor.trappedpirat.objects.animated.AnimatedObject;
import com.fenvodor.trappedpirat.objects.animated.IdleAnimatedObject;
import com.fenvodor.trappedpirat.objects.effects.Blast;
import com.fenvodor.trappedpirat.objects.effects.ChakraBoostEffect;
import com.fenvodor.trappedpirat.objects.effects.Creature;
import com.fenvodor.trappedpirat.objects.effects.Effect;
import com.fenvodor.trappedpirat.objects.effects.FuseBomb;
import com.fenvodor.trappedpirat.objects.effects.PointsEffect;
import com.fenvodor.trappedpirat.objects.effects.Timed;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;
import com.fenvodor.trappedpirat.render.BoardRenderer2;
import com.fenvodor.trappedpirat.support.ActionQueue;
import com.fenvodor.trappedpirat.support.Constants;
import com.fenvodor.trappedpirat.support.GameHelpers;

import java.util.Random;

public abstract class Board implements Poolable {

	/**
	 * Static, so every Board instance shares it; incrementUpdates, resetUpdates and reset all
	 * write the same counter, and resetting any one board zeroes it for all.
	 */
	public static int updateCount = 0;
	/**
	 * Static buffer that collectSlots clears and refills on each call, so its contents are only
	 * valid until the next collectSlots call on any board.
	 */
	public static final Array<Short> sharedSlotKeys = new Array<Short>(4);

	public SIZE size = null;
	/**
	 * Indexed as grid[column][row], with columns and rows giving the bounds used by the pattern
	 * and recycling loops.
	 */
	public Tile[][] grid;
	public BoardConfig settings;
	public int pendingMoves = -1;
	/**
	 * Holds the seven smokePool objects that setSize creates once.
	 */
	public final Array sparks = new Array(7);
	/**
	 * Holds the sparkPool objects that setSize frees and recreates on every call.
	 */
	public final Array overlays = new Array(20);
	/**
	 * Holds the three idle objects from optionPool; updateEffects advances this list and overlays,
	 * but not sparks.
	 */
	public final Array effects = new Array(3);
	public final ActionQueue marks = new ActionQueue(this);
	public TrappedPirateGame game;
	public final Array dirtyCells = new Array();
	public final Random random = new Random();
	public final Rectangle bounds = new Rectangle();
	public final Pool cellEffectPool = new BoardEntityPool(this);
	public final Pool gemPool = new BoardGroupPool(this);
	public final ScoreTracker stats = new ScoreTracker();
	public final TweenManager tweens = new TweenManager();
	protected Tile currentCell;
	protected float timer = 0;
	protected int stage = 0;
	protected float stageTimer = 0;
	public float cellX = 0;
	protected float sinceChange = 0;
	protected short selectedIndex = -1;
	protected float totalTime = 0;
	public float cellSize = 0;
	public float offsetX = 0;
	public float offsetY = 0;
	public float spawnTimer = 0;
	public NinjaPiece firstSlot;
	public NinjaPiece secondSlot;
	public NinjaPiece thirdSlot;
	public NinjaPiece fourthSlot;
	public NinjaPiece activeSlot;
	public int columns = 0;
	public int rows = 0;
	public boolean active = true;
	/**
	 * Raised by startEffect, lowered by decrementLock and zeroed by reset; it has no lower clamp.
	 */
	protected int lockCount = 0;
	/**
	 * Spawn gate read by tickSpawn and spawnRandom: any value above zero blocks spawning, and
	 * setItemCount or reset can lower it again.
	 */
	protected int delay = 0;
	public int multiplier = 1;
	public int bonus = 0;
	public int penalty = 0;
	public int selectedId = -1;
	public int speed = 1;
	public final Pool<Event> eventPool = Pools.get(Event.class);
	public final Pool lockPool = new BoardTokenPool( this );
	public final Pool flamePool = new BoardBlockPool( this );
	public final Pool dropPool = new BoardMarkerPool( this );
	/**
	 * Supplies the kind 33 options that spawnOption creates; recycleObject returns them here for
	 * tiles of type 33.
	 */
	private Pool explosionPool = new BoardItemPool( this );
	public final Pool<ArcherEnemy> bombPool = new BoardEnemyPool( this );
	public final Pool<WanderingEnemy> ballPool = new BoardCratePool( this );
	public final Pool<GhostAttacker> dustPool = new BoardTrapPool( this );
	private final Pool smokePool = new BoardShotPool( this, 7 );
	public final Pool<ChasingEnemy> firePool = new BoardCoinPool( this );
	private final Pool sparkPool = new BoardBulletPool( this, 20 );
	/**
	 * Supplies the Creature in pendingEffect; it is freed back here by recycleObject for type 11
	 * tiles or by reset.
	 */
	private final Pool blockEffectPool = new BoardSegmentPool( this, 2 );
	public final Pool<DelayedTrap> ringPool = new BoardPickupPool( this );
	private final Pool optionPool = Pools.get(IdleAnimatedObject.class, 3);
	/**
	 * Seconds accumulated by tickSpawn since its last spawn attempt.
	 */
	private float spawnAccumulator = 0.0f;
	public Creature pendingEffect = null;
	/**
	 * Last kind 33 option placed by spawnOption; tickSpawn makes no attempts while it is non-null
	 * with a non-zero type.
	 */
	protected Effect activeOption = null;

	/**
	 * Obtains a pooled object, appends it to sparks and starts it at (x, y); the cast reads the
	 * element just added at the end.
	 */
	private void spawnFirst(float x, float y) {
		sparks.add(smokePool.obtain());
		((AnimatedObject) sparks.get(sparks.size - 1)).placeAndPlay(x, y);
	}

	/**
	 * Same pattern as spawnFirst, but it draws from sparkPool and appends to overlays.
	 */
	private void spawnSecond(float x, float y) {
		overlays.add(sparkPool.obtain());
		((AnimatedObject) overlays.get(overlays.size - 1)).placeAndPlay(x, y);
	}

	/**
	 * Gives false only for a piece that has not moved and is either in state 2 or 4, or is ready
	 * but not unblocked. For example, moved=false, state 1, ready=true and unblocked=false gives
	 * false, while any piece with moved=true gives true.
	 */
	private static boolean isSlotReady(NinjaPiece piece) {

		boolean result=true;
		if  (piece.moved==false) {
			if ( piece.getState()==2 || piece.getState()==4) {
				result = false;

			} else {
				if (piece.ready==true) {
					if (piece.unblocked==false) {
						result = false;
					} 
				}
			}
		}
		return result;	
	}

	// True when the slot is not ready yet or can reach at least one occupied tile.
	private boolean isPathClear(NinjaPiece slot) {

		// Stays false for a slot without a square and for a symbolType other than 1, 2 or 3.
		boolean result = false;

		if (slot!=null) {
			if (slot.ready==false) {
				return true;
			}
			if (slot.square!=null) {
				final int colmax=columns;
				final int rowmax=rows;	
				int row = slot.square.row;
				int col =slot.square.column;

				// Tests the eight L-shaped offsets in pairs per row band (row-1 and row+1 with
				// col±2, row-2 and row+2 with col±1), and each offset is bounds-checked before the
				// grid is indexed.
				if (slot.symbolType==1) {//knight
					if ( (row-1 >=0 && ( (col-2 >=0 && grid[col-2][row-1].isOccupied()) || (col+2 < colmax && grid[col+2][row-1].isOccupied() )))) {
						result=true;
					} else if ( (row-2 >=0 && ( (col-1 >=0 && grid[col-1][row-2].isOccupied()) || (col+1	< colmax && grid[col+1][row-2].isOccupied()	)))) {
						result=true;
					} else if ( (row+1 < rowmax && ( (col-2 >=0 && grid[col-2][row+1].isOccupied()) || (col+2 < colmax && grid[col+2][row+1].isOccupied())))) {
						result=true;
					} else if ( (row+2 < rowmax && ( (col-1 >=0 && grid[col-1][row+2].isOccupied()) || (col+1 < colmax && grid[col+1][row+2].isOccupied())))) {
						result=true;
					}
				} else if (slot.symbolType==2) {//	bishop
					// count is the distance from the starting row, so (col±count, i) walks both
					// diagonals in one pass. From column 1, row 2, the first step checks (2,3) and
					// (0,3), and the next checks (3,4), skipping column -1.
					int count =1;
					for (int i =row+1; i<rowmax; i++) {
						if  ((col+count < colmax && grid[col+count][i].isOccupied()) || (col-count >=0 && grid[col-count][i].isOccupied())) {
							result=true;
							return result;
						}
						count++;
					}
					count =1;
					for (int i =row-1; i >=0 ; i--) {
						if  ((col+count < colmax && grid[col+count][i].isOccupied()) || (col-count >= 0 && grid[col-count][i].isOccupied() )) {
							result=true;
							return result;
						}
						count++;
					}
					result = false;
					return result;

				} else  if (slot.symbolType==3) { // rook
					// Each of the four straight rays is scanned to the edge and returns on the
					// first occupied tile, so an occupied tile earlier on a ray does not hide
					// later ones.
					for (int i =row+1; i<rowmax; i++) {
						if (grid[col][i].isOccupied()) {
							result=true;
							return result;
						}
					}
					for (int i =row-1; i >=0 ; i--) {
						if (grid[col][i].isOccupied()) {
							result=true;
							return result;
						}
					}
					// and horizontally
					for (int j =col+1; j < colmax; j++) {
						if (grid[j][row].isOccupied()) {
							result=true;
							return result;
						}
					}
					for (int j =col-1; j >= 0 ; j--) {
						if (grid[j][row].isOccupied()) {
							result=true;
							return result;
						}
					}

				}
			}
		}
		return result;
	}


	/**
	 * With mark=true, marks every in-bounds tile of the pattern and returns how many are occupied;
	 * with mark=false, resets and unmarks the same tiles and returns 0. The origin tile is never
	 * touched, an unknown symbolType changes nothing and returns 0, and the offsets mirror
	 * isPathClear, so both must change together.
	 */
	public final int applyPattern(final Tile square, final boolean mark,
			final int symbolType) {

		final int colmax=columns;
		final int rowmax=rows;
		int count =0;

		int row = square.row;
		int col =square.column;

		if (symbolType==1 ) {	//knight
			if  (row-1 >=0 ) {
				if (col-2 >=0) { 
					// The tile is marked before its occupancy is read, so the count reflects
					// occupancy at the moment of the call.
					if (mark==true) {
						grid[col-2][row-1].setMarked(true);
						if (grid[col-2][row-1].isOccupied()) {
							count++;	

						}
					} else {
						// The unmark branch resets the cell before clearing its mark flag, and the
						// same order is used at every offset below.
						grid[col-2][row-1].resetCell();
						grid[col-2][row-1].setMarked(false);
					}
				} 	
				if (col+2 < colmax) {
					if (mark==true) {
						grid[col+2][row-1].setMarked(true);
						if (grid[col+2][row-1].isOccupied()) {
							count++;		
						}	
					} else {
						grid[col+2][row-1].resetCell();
						grid[col+2][row-1].setMarked(false);
					}
				}
			}

			if  (row-2 >=0 ) {
				if (col-1 >=0) { 
					if (mark==true) {
						grid[col-1][row-2].setMarked(true);
						if (grid[col-1][row-2].isOccupied()) {
							count++;	
						}	
					} else {
						grid[col-1][row-2].resetCell();
						grid[col-1][row-2].setMarked(false);
					}
				} 	
				if (col+1 < colmax) {
					if (mark==true) {
						grid[col+1][row-2].setMarked(true);
						if (grid[col+1][row-2].isOccupied()) {
							count++;	
						}	
					} else {
						grid[col+1][row-2].resetCell();
						grid[col+1][row-2].setMarked(false);
					}
				}
			}

			if  (row+1 < rowmax ) {
				if (col-2 >=0) { 
					if (mark==true) {
						grid[col-2][row+1].setMarked(true);
						if (grid[col-2][row+1].isOccupied()) {
							count++;	
						}	
					} else {
						grid[col-2][row+1].resetCell();
						grid[col-2][row+1].setMarked(false);
					}
				} 	
				if (col+2 < colmax) {
					if (mark==true) {
						grid[col+2][row+1].setMarked(true);
						if (grid[col+2][row+1].isOccupied()) {
							count++;	
						}	
					} else {
						grid[col+2][row+1].resetCell();
						grid[col+2][row+1].setMarked(false);
					}
				}
			}

			if  (row+2 < rowmax ) {
				if (col-1 >=0) { 
					if (mark==true) {
						grid[col-1][row+2].setMarked(true);
						if (grid[col-1][row+2].isOccupied()) {
							count++;	
						}	
					} else {
						grid[col-1][row+2].resetCell();
						grid[col-1][row+2].setMarked(false);
					}
				} 	
				if (col+1 < colmax) {
					if (mark==true) {
						grid[col+1][row+2].setMarked(true);
						if (grid[col+1][row+2].isOccupied()) {
							count++;	
						}	
					} else {
						grid[col+1][row+2].resetCell();
						grid[col+1][row+2].setMarked(false);
					}
				}
			}

		} else if (symbolType==2 ) {	//	bishop
			// k plays the same role as count in isPathClear: it is the column distance that
			// matches the row distance from the origin.
			int k =1;
			for (int i =row+1; i<rowmax; i++) {
				if  (col+k < colmax) { 
					if (mark==true) {
						grid[col+k][i].setMarked(true);
						if (grid[col+k][i].isOccupied()) {
							count++;
						}
					} else {
						grid[col+k][i].resetCell();
						grid[col+k][i].setMarked(false);
					}
				}
				if (col-k >=0) {
					if (mark==true) {
						grid[col-k][i].setMarked(true);
						if (grid[col-k][i].isOccupied()) {
							count++;
						}
					} else {
						grid[col-k][i].resetCell();
						grid[col-k][i].setMarked(false);
					}	
				}
				k++;
			}
			k =1;
			for (int i =row-1; i >=0 ; i--) {
				if  (col+k < colmax) {
					if (mark==true) {
						grid[col+k][i].setMarked(true);
						if (grid[col+k][i].isOccupied()) {
							count++;
						}
					} else {
						grid[col+k][i].resetCell();
						grid[col+k][i].setMarked(false);
					}
				} 
				if  (col-k >=0) {
					if (mark==true) {
						grid[col-k][i].setMarked(true);
						if (grid[col-k][i].isOccupied()) {
							count++;
						}
					} else {
						grid[col-k][i].resetCell();
						grid[col-k][i].setMarked(false);
					}
				}
				k++;
			}

		} else if (symbolType==3) { // rook
			// The rays do not stop at occupied tiles, so the whole column and row except the
			// origin are marked or reset.
			for (int i =row+1; i<rowmax; i++) {
				if (mark==true) {
					grid[col][i].setMarked(true);
					if (grid[col][i].isOccupied()) {
						count++;
					}
				} else {
					grid[col][i].resetCell();
					grid[col][i].setMarked(false);
				}
			}
			for (int i =row-1; i >=0 ; i--) {
				if (mark==true) {
					grid[col][i].setMarked(true);
					if (grid[col][i].isOccupied()) {
						count++;
					}
				} else {
					grid[col][i].resetCell();
					grid[col][i].setMarked(false);
				}
			}
			// and horizontally
			for (int j =col+1; j < colmax; j++) {
				if (mark==true) {
					grid[j][row].setMarked(true);
					if (grid[j][row].isOccupied()) {
						count++;
					}
				} else {
					grid[j][row].resetCell();
					grid[j][row].setMarked(false);
				}
			}
			for (int j =col-1; j >= 0 ; j--) {
				if (mark==true) {
					grid[j][row].setMarked(true);
					if (grid[j][row].isOccupied()) {
						count++;
					}
				} else {
					grid[j][row].resetCell();
					grid[j][row].setMarked(false);
				}
			}

		}
		return count;
	}

	public final void updateEffects(final float delta) {
		int i;
		for (i = 0; i < overlays.size; i++) {
			((AnimatedObject) overlays.get(i)).update(delta);
		}
		for (i = 0; i < effects.size; i++) {
			((AnimatedObject) effects.get(i)).update(delta);
		}
	}

	/**
	 * Runs only while delay is at or below zero, and clamps a negative delay to 0. Once more than
	 * 2 seconds have accumulated with no blocking option, it zeroes the accumulator and calls
	 * spawnRandom with a 50% chance. At a delta of 0.016 this is about 125 frames; while an option
	 * blocks, time keeps accumulating, so an attempt follows on the first frame after it clears.
	 */
	protected final void tickSpawn(final float delta, final int[] options) {

		if (delay <= 0) {
			delay = 0;
			spawnAccumulator += delta;
			if ((activeOption == null
					|| activeOption.type == 0) ) {
				if (spawnAccumulator > 2.0f) {
					spawnAccumulator = 0.0f;
					if (random.nextFloat() <= 0.50f) {
						spawnRandom(options, 1.0f);
					}
				}
			}
		}
	}

	public final void setLockCount(int i) {
		lockCount = i;
	}

	/**
	 * cellSize starts from a texture width, and only SIZE_2 scales it. offsetX centres by
	 * (screenWidth*largeScale - rows*cellSize) times a factor chosen by scale mode: 0.51 for mode
	 * 3, 0.5 for mode 7 and 0.475 otherwise. With cellSize 64 and a scaled width of 800, SIZE_1 in
	 * mode 7 gives rows 8, height 512, offsetX (800-512)*0.5=144 and offsetY 64.
	 */
	protected final void setSize(SIZE size) {
		this.size = size;
		cellSize = Assets.dalleBoisA.getRegionWidth();
		float boardHeight = 0;
		if (size == SIZE.SIZE_1) {
			columns = 4;
			rows = 8;
			boardHeight = rows * cellSize;
			if (TrappedPirateGame.scaleMode == 3) {
				offsetX = (Constants.screenWidth * Constants.largeScale - boardHeight)*0.51f;
				offsetY = cellSize * 0.98f;
			} else if (TrappedPirateGame.scaleMode == 5) {
				offsetX = (Constants.screenWidth * Constants.largeScale - boardHeight) * 0.475f;
				offsetY = cellSize * 0.98f;		
			} else if (TrappedPirateGame.scaleMode == 7) {
				offsetX = (Constants.screenWidth * Constants.largeScale - boardHeight) * 0.5f;
				offsetY = cellSize * 1.0f;
			} else {
				offsetX = (Constants.screenWidth * Constants.largeScale - boardHeight) * 0.475f;
				offsetY = cellSize * 0.98f;			
			}

		} else if (size == SIZE.SIZE_2) {

			columns = 5;
			rows = 10;
			cellSize = cellSize * Constants.mediumScale;
			boardHeight = rows * cellSize;
			if (TrappedPirateGame.scaleMode == 3) {
				offsetX = (Constants.screenWidth * Constants.largeScale - boardHeight) * 0.51f;
				offsetY = cellSize * 1.23f;
			} else if (TrappedPirateGame.scaleMode == 5) {
				offsetX = (Constants.screenWidth * Constants.largeScale - boardHeight) * 0.475f;
				offsetY = cellSize * 1.23f;		
			} else if (TrappedPirateGame.scaleMode == 7) {
				offsetX = (Constants.screenWidth * Constants.largeScale - boardHeight) * 0.5f;
				offsetY = cellSize * 1.0f;
			} else {	
				offsetX =  (Constants.screenWidth * Constants.largeScale - boardHeight) * 0.475f ;
				offsetY = cellSize * 1.23f;
			}
		} else if (size == SIZE.SIZE_3) {
			// This branch sets no offsets, so offsetX and offsetY keep their previous values (0
			// after reset).
			columns = 6;
			rows = 12;
			boardHeight = rows * cellSize;
		}

		float current_x;
		float current_y;

		// place sparks
		if (sparks.size==0) {
		current_x = Assets.bandeVague.getRegionWidth() * 0.7f;
		current_y = Assets.bandeVague.getRegionHeight();
		// Spaced in steps of 0.8 times the region height, from 5.6 down to 0.8, all at one x
		// position.
		spawnFirst(current_x, current_y * 5.6f);
		spawnFirst(current_x, current_y * 4.8f);
		spawnFirst(current_x, current_y * 4.0f);
		spawnFirst(current_x, current_y * 3.2f);
		spawnFirst(current_x, current_y * 2.4f);
		spawnFirst(current_x, current_y * 1.6f);
		spawnFirst(current_x, current_y * 0.8f);

		}
	
		// Iterates backwards so that removeIndex never shifts entries not yet visited. Every
		// overlay goes back to sparkPool before the 18 below are recreated.
		for (int ce = overlays.size - 1; ce >= 0; ce--) {
			AnimatedObject spark = (AnimatedObject) overlays.get(ce);
			overlays.removeIndex(ce);
			sparkPool.free(spark);
		}

		// Nine x fractions of the scaled screen width are placed twice: once at y 45 and again at
		// y 700.
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.10f, 45);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.15f, 45);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.30f, 45);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.45f, 45);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.5f, 45);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.55f, 45);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.7f, 45);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.85f, 45);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.9f, 45);

		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.10f, 700);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.15f, 700);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.30f, 700);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.45f, 700);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.5f, 700);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.55f, 700);
		spawnSecond(Constants.screenWidth * Constants.largeScale * 0.7f, 700);
		spawnSecond(Constants.screenWidth * Constants.largeScale* 0.85f, 700);
		spawnSecond(Constants.screenWidth * Constants.largeScale* 0.9f, 700);

		// Filled once, like sparks; each idle object picks its own placement within the scaled
		// screen size using the board's random.
		if (effects.size==0) {
			effects.add(optionPool.obtain());
			((IdleAnimatedObject) effects.get(effects.size - 1)).spawn(
					(int) (Constants.screenWidth * Constants.largeScale),
					(int) (Constants.screenHeight * Constants.largeScale),
					random);
			effects.add(optionPool.obtain());
			((IdleAnimatedObject) effects.get(effects.size - 1)).spawn(
					(int) (Constants.screenWidth * Constants.largeScale),
					(int) (Constants.screenHeight * Constants.largeScale),
					random);
			effects.add(optionPool.obtain());
			((IdleAnimatedObject) effects.get(effects.size - 1)).spawn(
					(int) (Constants.screenWidth * Constants.largeScale),
					(int) (Constants.screenHeight * Constants.largeScale),
					random);
		}

	}

	/**
	 * A piece landed where it cannot stand: on a sunk tile it falls, and on a burning tile it
	 * dies where it stands.
	 */
	public void onFall(final short owner, final boolean remote, final boolean burnt) {
		// An owner outside 1 to 4 gives null from getSlot, so nothing happens; burnt is passed
		// straight to die.
		final NinjaPiece piece = getSlot(owner);
		if (piece != null) {
			piece.die(burnt);
		}
	}

	/**
	 * A stunned piece that has waited out its stun stands up again.
	 */
	public void onStunOver(final NinjaPiece piece) {
		piece.resetToIdle();
	}

	/**
	 * Boards that react to a stunt landing override this.
	 */
	public void onStuntLanded() {
	}

	/**
	 * Null-safe counterpart of onStunOver.
	 */
	public void resetPiece(NinjaPiece piece) {
		if (piece != null) {
			piece.resetToIdle();
		}
	}

	/**
	 * Chooses the pool from the tile type: 31, 32, 30, 33 and 1 to 3 each free the tile's effect
	 * to a matching pool, cast to that pool's class, and any other type just clears the effect.
	 */
	public final void recycleObject(Tile square) {

		if (square.type == 11) {
			// Returns early while the creature is missing or not ready, leaving the tile's effect
			// in place; this applies to recycleAllCells as well.
			if (pendingEffect == null || pendingEffect.isReady()==false) {
				return;
			}
			// Frees the board-level pendingEffect rather than reading the tile's effect, so at
			// most one type 11 creature is tracked at a time.
			blockEffectPool.free(pendingEffect);
			pendingEffect = null;

			square.clearEffect();
		} else if (square.type==31) {
			FuseBomb s = (FuseBomb)square.getEffect();
			square.clearEffect();
			cellEffectPool.free(s);
		} else if (square.type==32) {
			Timed s = (Timed)square.getEffect();
			square.clearEffect();
			flamePool.free(s);
		} else if (square.type==30) {
			Blast s = (Blast)square.getEffect();
			square.clearEffect();
			dropPool.free(s);
		}  else if (square.type==33) {
			ChakraBoostEffect s = (ChakraBoostEffect)square.getEffect();
			square.clearEffect();
			explosionPool.free(s);
		} 	else if (square.type== 1||square.type==2||square.type==3) {
			PointsEffect s = (PointsEffect)square.getEffect();
			square.clearEffect();
			gemPool.free(s);
		} else {
			square.clearEffect();
		}

	}

	/**
	 * Leaves sharedSlotKeys holding the owners of all slots tied for the highest kills, sorted
	 * ascending. When requireAlive is true, every non-null slot is considered; when false, only
	 * slots with lives above 0. For kills 3, 5, 5 and 1, the keys are the second and third owners.
	 */
	public final void collectSlots(final boolean requireAlive) {
		int highestScore = -1;
		sharedSlotKeys.clear();
		// highestScore starts at -1, so the first counted slot always sets it; this slot is added
		// only when its kills are at least 0.
		if (firstSlot != null && (requireAlive || firstSlot.getLives() > 0)) {
			if (firstSlot.kills >= 0) {
				final int score = firstSlot.kills;
				if (score > highestScore) {
					highestScore = score;
				}
				sharedSlotKeys.add(Short.valueOf(firstSlot.owner));
			}
		}
		if (secondSlot != null && (requireAlive || secondSlot.getLives() > 0)) {
			final int score = secondSlot.kills;
			if (score > highestScore) {
				highestScore = score;
				// A strictly higher score discards earlier ties before adding this owner; an equal
				// score appends it.
				sharedSlotKeys.clear();
				sharedSlotKeys.add(Short.valueOf(secondSlot.owner));
			} else if (score == highestScore) {
				sharedSlotKeys.add(Short.valueOf(secondSlot.owner));
			}
		}

		if (thirdSlot != null  && (requireAlive || thirdSlot.getLives() > 0)) {
			final int score = thirdSlot.kills;
			if (score > highestScore) {
				highestScore = score;
				sharedSlotKeys.clear();
				sharedSlotKeys.add(Short.valueOf(thirdSlot.owner));
			} else if (score == highestScore) {
				sharedSlotKeys.add(Short.valueOf(thirdSlot.owner));
			}
		}
		if (fourthSlot != null  && (requireAlive || fourthSlot.getLives() > 0)) {
			final int score = fourthSlot.kills;
			if (score > highestScore) {
				highestScore = score;
				sharedSlotKeys.clear();
				sharedSlotKeys.add(Short.valueOf(fourthSlot.owner));
			} else if (score == highestScore) {
				sharedSlotKeys.add(Short.valueOf(fourthSlot.owner));
			}
		}


		if (sharedSlotKeys.size != 0) {
			sharedSlotKeys.sort();
		}

	}

	/**
	 * Attempts to spawn an option of a random type from the given array.
	 */
	public final void spawnRandom(final int[] options, final float chance) {
		if (options == null || delay > 0) {
			return;
		}
		delay = 0;
		if (random.nextFloat() <= chance) {
			final float randomValue = random.nextFloat();
			// Splits [0,1) into options.length equal bins, so one draw selects at most one kind.
			// With three options, the step is about 0.333, and a draw of 0.5 falls in bin 1 and
			// tries options[1].
			final float step = 1f / (float) options.length;
			for (int i = 0; i < options.length; i++) {

				if (randomValue >= (i * step)
						&& randomValue < ((i + 1) * step)) {
					// A successful placement raises delay to 1. From then on, both this method and
					// tickSpawn stay idle until setItemCount or reset lowers it again.
					if (placeAt(options[i], 100)) {
						delay++;
					}
				}
			}
		}
	}

	/**
	 * Looks up a free tile and puts an option of the given kind on it.
	 */
	public final boolean placeAt(final int kind, final int whichSpawn) {
		final Tile squarekind = GameHelpers.findFreeTile(this,
				whichSpawn);

		if (squarekind != null) {
			return spawnOption(squarekind, kind);
		}
		return false;
	}

	/**
	 * Calls onHit on the slot for owners 1 to 4 only when that slot exists, has no shield and is
	 * in state 1, and returns true in that case. Any other owner or condition returns false.
	 */
	public boolean activateSlot(int ownerSquared, boolean setExpiredSquared, boolean hitSquared) {
		boolean actionPerformed = true;
		if (ownerSquared == 1) {
			if (firstSlot!=null && firstSlot.hasShield()==false && firstSlot.getState() == 1) {
				firstSlot.onHit(hitSquared);
				return actionPerformed;
			}
		} else if (ownerSquared == 2) {
			if (secondSlot!=null && secondSlot.hasShield()==false && secondSlot.getState() == 1) {
				secondSlot.onHit(hitSquared);
				return actionPerformed;
			}
		} else if (ownerSquared == 3) {
			if (thirdSlot!=null && thirdSlot.hasShield()==false && thirdSlot.getState() == 1) {
				thirdSlot.onHit(hitSquared);
				return actionPerformed;
			}
		} else if (ownerSquared == 4) {
			if (fourthSlot!=null && fourthSlot.hasShield()==false && fourthSlot.getState() == 1) {
				fourthSlot.onHit(hitSquared);
				return actionPerformed;
			}
		}

		return false;
	}

	/**
	 * Kinds 1 to 3 take a PointsEffect from gemPool configured with the kind and board size. Kind
	 * 33 stores its option in activeOption, with group set to the column and layer set to the row,
	 * which pauses tickSpawn. Any other kind throws, so a successful call always returns true.
	 */
	protected boolean spawnOption(Tile square, int kind) {
		if (kind == 1) {
			PointsEffect star = (PointsEffect) gemPool.obtain();
			square.setEffect(star.configure(1, size));
		} else if (kind== 2) {
			PointsEffect star = (PointsEffect) gemPool.obtain();
			square.setEffect(star.configure(2, size));
		} else if (kind== 3) {
			PointsEffect star = (PointsEffect) gemPool.obtain();
			square.setEffect(star.configure(3, size));
		} else if (kind== 33) {
			activeOption = ((ChakraBoostEffect) explosionPool.obtain()).resize(size);
			activeOption.setGroup(square.column);
			activeOption.setLayer(square.row);
			square.setEffect(activeOption);

		} else {
			throw new IllegalArgumentException("Option type inconnu, fire ou Explosion?");
		}
		return true;
	}

	public final NinjaPiece getSlot(final int ownerSquared) { //retourne slot par owner
		if (ownerSquared == 1) return firstSlot;
		else if (ownerSquared == 2) return secondSlot;
		else if (ownerSquared == 3) return thirdSlot;
		else if (ownerSquared == 4) return fourthSlot;
		else {
			return null;
		}
	}

	/**
	 * Has no floor, so unmatched calls drive lockCount negative.
	 */
	public final void decrementLock() {
		lockCount--;
	}

	public final void updateAnimations(final float delta) {

		// totalTime accumulates across frames, and each apply covers the window from the previous
		// total to the new one, with looping enabled.
		totalTime += delta;

		final float lastTotalTime = totalTime - delta;
		// skeleton2 and skeleton3 share animation1, while skeleton1 uses animation2; each is
		// applied, then transformed, then updated.
		Assets.animation1.apply(Assets.skeleton2, lastTotalTime, totalTime, true,
				null, 1f, false, false);
		Assets.skeleton2.updateWorldTransform();
		Assets.skeleton2.update(delta);

		Assets.animation1.apply(Assets.skeleton3, lastTotalTime, totalTime, true,
				null, 1f, false, false);
		Assets.skeleton3.updateWorldTransform();
		Assets.skeleton3.update(delta);

		Assets.animation2.apply(Assets.skeleton1, lastTotalTime, totalTime, true,
				null, 1f, false, false);
		Assets.skeleton1.updateWorldTransform();
		Assets.skeleton1.update(delta);
	}

	/**
	 * With a null tile, it searches for a free tile (index 100) and returns true only if one was
	 * found. With a given tile, it always places the creature and returns false. Both paths obtain
	 * from blockEffectPool, replace pendingEffect and raise lockCount.
	 */
	public boolean startEffect(Tile squared) {

		boolean result=false;
		int index = 100;
		if (squared==null) {
			Tile key =  GameHelpers.findFreeTile(this, index);

			if (key!=null) {
				pendingEffect = ((Creature) blockEffectPool.obtain()).setup( key, size, settings.soundEnabled,key.column,key.row);
				key.setEffect(pendingEffect);

				lockCount++;
				result=true;
			} 

		} else {
			pendingEffect = ((Creature) blockEffectPool.obtain()).setup( squared, size, settings.soundEnabled, squared.column,squared.row);
			squared.setEffect(pendingEffect);

			lockCount++;
			result=false;

		}

		return result;
	}

	public final int getLockCount() {
		return lockCount;
	}

	/**
	 * Writes the spawn gate directly; 0 lets tickSpawn and spawnRandom run again.
	 */
	public final void setItemCount(int q) {
		this.delay = q;
	}

	public final short getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Adds to the ScoreTracker's bonus, not to this board's bonus field.
	 */
	public void addScore(final int score) {
		stats.bonus += score;
	}

	/**
	 * Two passes over the slots, in order: the first sizes the array by counting slots in state 1
	 * or 4, and the second fills it with their owners. For slots null, state 1 with owner 2, state
	 * 3, and state 4 with owner 4, the result is [2, 4].
	 */
	public final int[] getActiveTypes() {
		int number_slots_in_play = 0;
		if (firstSlot != null) {
			int a = firstSlot.getState();
			if (a == 1
					|| a == 4) {
				number_slots_in_play++;
			}
		}
		if (secondSlot != null) {
			final int a = secondSlot.getState();
			if (a == 1
					|| a == 4) {
				number_slots_in_play++;
			}
		}
		if (thirdSlot != null) {
			final int a = thirdSlot.getState();
			if (a == 1
					|| a == 4) {
				number_slots_in_play++;
			}
		}
		if (fourthSlot != null) {
			final int a = fourthSlot.getState();
			if (a ==1
					|| a ==4) {
				number_slots_in_play++;
			}
		}	

		final int[] result = new int[number_slots_in_play];
		int index = 0;
		if (firstSlot != null) {
			final int a = firstSlot.getState();
			if (a ==1
					|| a ==4) {
				int owner = firstSlot.owner;
				result[0] = owner;
				index++;
			}
		}

		if (secondSlot != null) {
			final int a = secondSlot.getState();
			if (a ==1
					|| a ==4) {
				int owner =  secondSlot.owner;
				result[index] = owner;	
				index++;
			}	
		}
		if (thirdSlot != null) {
			final int a = thirdSlot.getState();
			if (a ==1
					|| a ==4) {	
				int owner =  thirdSlot.owner;
				result[index] = owner;	
				index++;
			}	
		}
		if (fourthSlot != null) {
			final int a = fourthSlot.getState();
			if (a ==1
					|| a == 4) {	
				int owner =  fourthSlot.owner;
				result[index] = owner;	
				index++;
			}	
		}
		return result;	
	}

	/**
	 * Counts only the second, third and fourth slots in state 1 or 4; firstSlot is not read. For
	 * states 1, 2 and 4, the result is 2.
	 */
	public final int countMoving() {
		int i;
		int i2 = 1;
		if (this.secondSlot == null || !(this.secondSlot.getState() == 1 || this.secondSlot.getState() == 4)) {
			i = 0;
		} else {
			i = 1;
		}
		if (this.thirdSlot == null || !(this.thirdSlot.getState() == 1 || this.thirdSlot.getState() == 4)) {
			i2 = i;
		} else {
			i2 = i + 1;
		}
		if (this.fourthSlot == null) {
			return i2;
		}
		if (this.fourthSlot.getState() == 1 || this.fourthSlot.getState() == 4) {
			return i2 + 1;
		}
		return i2;
	}

	public void incrementUpdates() {
		updateCount++;
	}

	public void resetUpdates() {
		updateCount = 0;
	}

	public final int getItemCount() {
		return delay;
	}

	/**
	 * True if any non-null slot passes isSlotReady. All four are checked without stopping early,
	 * and the result is false when every slot is null.
	 */
	protected final boolean hasReadySlot() {
		NinjaPiece key = null;
		boolean isReady = false;
		if (firstSlot != null) {
			key = firstSlot;
			if (isSlotReady(key)) {
				isReady = true;
			}
		}
		if (secondSlot != null) {
			key = secondSlot;
			if (isSlotReady(key)) {
				isReady = true;
			}
		}
		if (thirdSlot != null) {
			key = thirdSlot;
			if (isSlotReady(key)) {
				isReady = true;
			}
		}
		if (fourthSlot != null) {
			key = fourthSlot;
			if (isSlotReady(key)) {
				isReady = true;
			}
		}
		return isReady;
	}

	/**
	 * For each non-null slot whose owner differs from activeSlot's, it recomputes unblocked from
	 * isPathClear and emits an event only when the flag changes. activeSlot is dereferenced
	 * whenever a slot exists, so it must be set first.
	 */
	public final void refreshBlocking() {

		NinjaPiece p = null;
		p=firstSlot;
		if (p!=null) {
			if ( activeSlot.owner!=1) {
				if (isPathClear(p)) {

					if (p.unblocked==false) p.spawnFloatingText( eventPool.obtain().init(Event.TYPE.UNBLOCKED, null));
					p.unblocked=true;
				} else {
					if (p.unblocked==true) p.spawnFloatingText(  eventPool.obtain().init(Event.TYPE.BLOCKED, null));
					p.unblocked=false;				
				}
			}
		}
		p=secondSlot;
		if (p!=null) {
			if ( activeSlot.owner!=2) {
				if (isPathClear(p)) {
					if (p.unblocked==false) p.spawnFloatingText(  eventPool.obtain().init(Event.TYPE.UNBLOCKED, null));
					p.unblocked=true;
				} else {
					if (p.unblocked==true) p.spawnFloatingText(  eventPool.obtain().init(Event.TYPE.BLOCKED, null));
					p.unblocked=false;			
				}
			}
		}
		p=thirdSlot;
		if (p!=null) {
			if ( activeSlot.owner!=3) {
				if (isPathClear(p)) {
					if (p.unblocked==false) p.spawnFloatingText(  eventPool.obtain().init(Event.TYPE.UNBLOCKED, null));
					p.unblocked=true;
				} else {
					if (p.unblocked==true) p.spawnFloatingText(  eventPool.obtain().init(Event.TYPE.BLOCKED, null));
					p.unblocked=false;			
				}
			}
		}
		p=fourthSlot;
		if (p!=null) {
			if ( activeSlot.owner!=4) {
				if (isPathClear(p)) {
					if (p.unblocked==false) p.spawnFloatingText(  eventPool.obtain().init(Event.TYPE.UNBLOCKED, null));
					p.unblocked=true;
				} else {
					if (p.unblocked==true) p.spawnFloatingText(  eventPool.obtain().init(Event.TYPE.BLOCKED, null));
					p.unblocked=false;			
				}
			}
		}
	}

	/**
	 * Bounded by columns and rows rather than the array lengths, and does nothing while grid is
	 * null.
	 */
	protected final void recycleAllCells() {
		if (grid != null) {
			for (int j = 0; j < columns; j++) {
				for (int k = 0; k < rows; k++) {
					recycleObject(grid[j][k]);
				}
			}
		}
	}


	/**
	 * Increments touchCount on row stage and its mirror row rows-1-stage, then advances stage.
	 * With 8 rows, stage 0 touches rows 0 and 7, and stage 1 touches rows 1 and 6; a shared middle
	 * row is touched once, because both tests sit in one condition.
	 */
	protected void advanceStage() {
		if (grid != null) {
			int length = grid.length;
			int length2 = grid[0].length;
			for (int i = 0; i < length; i++) {
				for (int j = 0; j < length2; j++) {
					currentCell = grid[i][j];
					if  (currentCell.row==stage || currentCell.row==rows-1-stage) {
						currentCell.touchCount++;	
					}


				}
			}
			currentCell = null;
			stage++;
		}	
	}

	public abstract BoardRenderer2 createLayout();

	public abstract float getCellSize();

	@Override
	public void reset() {
		// Slot fields, tile effects and the sparks, overlays and effects lists are not touched
		// here, so a recycled board keeps its decorations for the next setSize.
		marks.clear();	
		tweens.killAll();
		stats.reset();
		timer = 0;
		selectedId = -1;		
		speed= 1;
		stage = 0;	
		stageTimer = 0;
		spawnTimer = 0;
		sinceChange = 0;
		selectedIndex = -1;
		size = null;
		grid = null;
		cellX = 0;
		columns = 0;
		rows = 0;
		cellSize = 0;
		offsetX = 0;
		offsetY = 0;
		totalTime = 0;
		active=true;
		dirtyCells.clear();
		// Zeroes the static counter for every board, not only this one.
		updateCount=0;
		currentCell = null;
		lockCount=0;
		delay = 0;
		multiplier = 1;
		bonus = 0;
		penalty = 0;
		spawnAccumulator=0;
		// Frees the tracked creature back to its pool before dropping the reference, so it is not
		// lost when the board is pooled.
		if (pendingEffect!=null) {
			blockEffectPool.free(pendingEffect);
		}
		pendingEffect=null;

		activeOption =null;
	}

	/**
	 * Requires a non-null grid, because it reads grid[0] directly; only tiles whose needsReset
	 * reports true are reset.
	 */
	public final void stepCells() {
		int length = grid.length;
		int length2 = grid[0].length;
		for (int i = 0; i < length; i++) {
			for (int j = 0; j < length2; j++) {
				currentCell = grid[i][j];
				if (currentCell.needsReset()) {
					currentCell.resetCell();
				}    

			}
		}
		currentCell = null;

	}

	/**
	 * getIndex gives 1, 2 or 3 in declaration order; setSize maps these to grids of 4x8, 5x10 and
	 * 6x12.
	 */
	public enum SIZE {
		SIZE_1(1),
		SIZE_2(2),
		SIZE_3(3);

		private final int index;

		SIZE(int index) {
			this.index = index;
		}

		public final int getIndex() {
			return index;
		}
	}

}

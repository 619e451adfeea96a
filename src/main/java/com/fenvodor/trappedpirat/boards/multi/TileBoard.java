/*
 * Runs a shared multiplayer tile board for up to four pieces. The constructor builds the settings
 * and a tile grid for mode 113 or 115, and setSlotCount then puts one piece per participant in a
 * grid corner, each with its own target selection. Each frame, tick moves the local piece from
 * pool5 and the remote pieces from pool1 to pool4, which network callbacks such as setCellVisible
 * fill. Other callbacks apply kills, lives, power-ups and effects. The selectedId field gates the
 * flow: startGame sets it to 2, which freezes the slot layout and lets score updates apply.
 */
package com.fenvodor.trappedpirat.boards.multi;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.BoardFactory;
import com.fenvodor.trappedpirat.boards.BoardConfig;
import com.fenvodor.trappedpirat.boards.CellSpec;
import com.fenvodor.trappedpirat.boards.BoardListener;
import com.fenvodor.trappedpirat.control.TargetSelection;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.effects.Creature;
import com.fenvodor.trappedpirat.objects.tiles.Piece;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.render.BoardRenderer2;
import com.fenvodor.trappedpirat.support.GameHelpers;

import java.util.ArrayList;
import java.util.List;

public abstract class TileBoard extends Board implements BoardListener
{
	/**
	 * Screen that owns the HUD, the controller returned by createLayout and the five target
	 * selections, pool1 to pool5, that this board reads and replaces.
	 */
	public final MultiplayerScreen context; 
	/**
	 * Number of participants last passed to setSlotCount; only the first four get a piece.
	 */
	public int slotCount = 0;
	/**
	 * Movement speed given to every piece: speed setting 1 gives 1.5, 2 gives 1, 3 gives 0.5 and
	 * any other value gives 1.
	 */
	private float speedFactor; 
	
	public int rounds = 0;

	public TileBoard(LocalNetwork.BoardInfos boardConfig, MultiplayerScreen game) 
	{
		this.context = game; 
		
		// pendingMoves keeps the mode code (113 or 115) that configureSlots, setEntities and
		// setCellData branch on.
		pendingMoves = boardConfig.type;
		size = GameHelpers.boardSize(boardConfig);
		this.game = game.app;
		
		BoardFactory factory = BoardFactory.getInstance();

		ArrayList<CellSpec> entities; 
		int stage = 0;
		
		settings = new BoardConfig(factory);
		
		// add the game mode Infos to settings
		settings.score = boardConfig.nbRounds;
		settings.elapsed = 0.7f;
		settings.moves = 3;
		settings.timer = 2f;
		settings.entities = new ArrayList<CellSpec>(); 
		settings.maxLives = -99;
		
		if (boardConfig.type == 113)
		{
			settings.stage = 0;
			settings.maxLives = -99; 
			settings.combo = 3; 
			settings.spriteIds = new int[] {25, 26, 27};
		}
		else if (boardConfig.type == 115)
		{
			settings.stage = 0;
			settings.spriteIds = new int[] {25, 26, 27};
			settings.combo = 0;
		}
		
		settings.combo = 1;
		
		if (1 == boardConfig.speed) speedFactor = 1.5f;
		else if (2 == boardConfig.speed) speedFactor = 1f;
		else if (3 == boardConfig.speed) speedFactor = 0.5f;
		else speedFactor = 1f;
		
		setSize(size); 
		
		stage = settings.stage;
		int difficulty = settings.moves; 
		entities = settings.entities;
		// Both modes set stage 0, so each cell starts as a Piece, with the moves value 3 as its
		// difficulty.
		buildGrid(stage, difficulty);
		refreshSkeleton();
		
		bonus = settings.combo;
		cellX = 2f; 
		
		configureSlots();
	}
	
	private void buildGrid(int stage, int difficulty) 
	{
		// On a rebuild from reset, the old tiles are dropped before a new array replaces them.
		if (grid != null)
		{
			for (int x = 0; x < columns; x++)
				for (int y = 0; y < rows; y++)
					grid[x][y] = null;
			grid = null;
		}

		grid = new Tile[columns][rows];

		Tile item;
		for (int x = 0; x < columns; x++) 
		{
			for (int y = 0; y < rows; y++)
			{
				// choose correct stage
				if (stage == 0)			item = new Piece(this, x, y, difficulty);
				else if (stage == 3)	item = new com.fenvodor.trappedpirat.objects.tiles.Bomb(this, x,y, difficulty);
				else if (stage == 2)	item = new com.fenvodor.trappedpirat.objects.tiles.Fuse(this, x, y,difficulty,2.0f);	
				else item = null;
	
				item.setSize(cellSize, cellSize); 
				item.setOrigin(cellSize / 2, cellSize / 2); 
				// The first index runs down the screen and the second across, so grid[2][5] sits
				// at offsetX + 5 * cellSize, offsetY + 2 * cellSize.
				item.setPosition(offsetX + y * cellSize, offsetY + x * cellSize);

				grid[x][y] = item; 
			}
		}

		if(settings.entities != null)
		{
			// Special cells are indexed as grid[ent.y][ent.x], matching that layout. Kind 1
			// disables and locks a cell, kind 2 swaps in a started Fuse built from the old tile,
			// and kind 3 swaps in a Bomb built from it; other kinds leave the cell as it is.
			for (CellSpec ent : (ArrayList<CellSpec>) settings.entities) 
			{
				if (ent.kind == 1) 
				{
					grid[ent.y][ent.x].disable();
					grid[ent.y][ent.x].locked = true;
				} 
				else if (ent.kind == 2) 
				{
					Tile tile = grid[ent.y][ent.x];
					com.fenvodor.trappedpirat.objects.tiles.Fuse fuse = new com.fenvodor.trappedpirat.objects.tiles.Fuse(this, tile, 3.0f);
					grid[ent.y][ent.x] = fuse;
					fuse.start();
				} 
				else if (ent.kind == 3) 
				{
					Tile tile = grid[ent.y][ent.x];
					com.fenvodor.trappedpirat.objects.tiles.Bomb bomb = new com.fenvodor.trappedpirat.objects.tiles.Bomb(this, tile);
					grid[ent.y][ent.x] = bomb;
				}
			}
		}

		// define grid bounds in world units (not in pixels)
		bounds.set(offsetX, offsetY, rows * cellSize, columns * cellSize);
	}

	// applies the per-mode slot settings for game modes 115 and 113
	private void configureSlots() {
		// Mode 115 gives each existing piece one life and makes it interactive, and mode 113 gives
		// three lives and no interaction. In any other mode the pieces are left untouched; absent
		// slots are skipped either way.
		if (pendingMoves == 115) 
		{
			if (firstSlot != null) 
			{
				firstSlot.setLives(1); 
				firstSlot.setInteractive(true);
				firstSlot.disableBlocking(false);
			}
			if (secondSlot != null) 
			{
				secondSlot.setLives(1);
				secondSlot.setInteractive(true);
				secondSlot.disableBlocking(false);
			}
			if (thirdSlot != null) 
			{
				thirdSlot.setLives(1);
				thirdSlot.setInteractive(true);
				thirdSlot.disableBlocking(false);
			}
			if (fourthSlot != null) 
			{
				fourthSlot.setLives(1);
				fourthSlot.setInteractive(true);
				fourthSlot.disableBlocking(false);
			}
		} 
		else 
		{
			if (pendingMoves == 113) 
			{
				if (firstSlot != null) 
				{
					firstSlot.setLives(3);
					firstSlot.setInteractive(false);
					firstSlot.disableBlocking(false);
				}
				if (secondSlot != null) 
				{
					secondSlot.setLives(3);
					secondSlot.setInteractive(false);
					secondSlot.disableBlocking(false);
				}
				if (thirdSlot != null) 
				{
					thirdSlot.setLives(3);
					thirdSlot.setInteractive(false);
					thirdSlot.disableBlocking(false);
				}
				if (fourthSlot != null) 
				{
					fourthSlot.setLives(3);
					fourthSlot.setInteractive(false);
					fourthSlot.disableBlocking(false);
				}
			}
		}
	}
	

	@Override
	public void placeTile(int quality, int col, int row) 
	{
		// Hands the received quality to spawnOption for the tile at that cell.
		spawnOption(grid[col][row], quality);
	}

	public final void applyPowerUp(int slotId, int type, int col, int row) 
	{
		// Type 11 slashes the creature on the target tile and counts a kill for the slot only if
		// the creature was not slashed yet, so a repeated message cannot add a second kill.
		if (type == 11) {
			Assets.playSound(Assets.slashDummySound, 1f);
			Creature creatWiz = (Creature) grid[col][row].getEffect();
			if (creatWiz != null) {
				if (!creatWiz.isSlashed()) {
					getSlot(slotId).kills++;
					creatWiz.slash();
				}
			}
		} 
		else if (type == 24) {
			Assets.playSound(Assets.instantOptionSound, 1f);
			// Type 24 heals: the slot's current square is recycled, the item count drops by one
			// and the piece is set back to one life.
			recycleObject(getSlot(slotId).square);
			setItemCount(getItemCount() - 1);
			getSlot(slotId).setLives(1);
			getSlot(slotId).spawnFloatingText(eventPool.obtain().init(Event.TYPE.HEAL, null));
		} 
		else if(type == 27)
		{
			Assets.playSound(Assets.instantOptionSound, 1f);
			// Types 27, 26 and 25 each start a timed bonus on the slot: 27 gives bonus 4 for a
			// duration of 10, while 26 gives bonus 2 and 25 gives bonus 1, each for 20, with the
			// matching floating text.
			getSlot(slotId).applyBonus(4, 10f);
			getSlot(slotId).spawnFloatingText(eventPool.obtain().init(Event.TYPE.HAMMER_ON, null));
		}
		else if(type == 26)
		{
			Assets.playSound(Assets.instantOptionSound, 1f);
			getSlot(slotId).applyBonus(2, 20f);
			getSlot(slotId).spawnFloatingText(eventPool.obtain().init(Event.TYPE.SHIELD_ON, null));
		}
		else if(type == 25)
		{
			Assets.playSound(Assets.instantOptionSound, 1f);
			getSlot(slotId).applyBonus(1, 20f);
			getSlot(slotId).spawnFloatingText(eventPool.obtain().init(Event.TYPE.SPEED_UP_ON, null));
		}
		else if(type == 33)
		{
			Assets.playSound(Assets.instantOptionSound, 1f);
			// Type 33 advances the slot's readiness by 1; any other type does nothing at all.
			getSlot(slotId).advanceReadiness(1f);
			getSlot(slotId).spawnFloatingText(eventPool.obtain().init(Event.TYPE.CHAKRA_BOOST, null));
		}
	}
	
	@Override
	public void setCellData(int kills1, int kills2, int kills3, int kills4, int lives1, int lives2, int lives3, int lives4)
	{
		// Scores are applied only while selectedId is 2 (set by startGame) or 5. Once the match
		// has moved on to 3 or 10, updates are ignored.
		if(selectedId == 2 || selectedId == 5)
		{
			if(firstSlot != null)
			{
				firstSlot.kills = kills1; 
				firstSlot.setLives(lives1);
			}
			if(secondSlot != null)
			{
				secondSlot.kills = kills2; 
				secondSlot.setLives(lives2);
			}
			if(thirdSlot != null)
			{
				thirdSlot.kills = kills3; 
				thirdSlot.setLives(lives3);
			}
			if(fourthSlot != null)
			{
				fourthSlot.kills = kills4; 
				fourthSlot.setLives(lives4);
			}
			
			if(this.pendingMoves == 113)
			{
				// In mode 113 any score update ends the match by moving to state 3.
				selectedId = 3;
			}
			else if(this.pendingMoves == 115)
			{
				// a slot that reached the round target wins
				if(kills1 == settings.score || kills2 == settings.score || kills3 == settings.score || kills4 == settings.score)
				{
					// The test is equality with settings.score, the round count from the board
					// infos. With a target of 3 and kills 3, 1, 0, 0, only the first piece plays
					// its win; several pieces reaching 3 in the same update all play it.
					if(kills1 == settings.score && firstSlot != null)
						firstSlot.playWin();
					if(kills2 == settings.score && secondSlot != null)
						secondSlot.playWin();
					if(kills3 == settings.score && thirdSlot != null)
						thirdSlot.playWin();
					if(kills4 == settings.score && fourthSlot != null)
						fourthSlot.playWin();
					
					spawnTimer = 0; 
					// State 10 is neither 2 nor 5, so later score messages no longer change
					// anything.
					selectedId = 10;
				}
			}
		}
	}
	
	@Override
	public void setCellVisible(int slotId, int square,  int creatureId, boolean visible)
	{
		// Stores the tile at grid[square][creatureId] as that slot's target; tick reads it the
		// next time the piece is in state 1. Slot ids outside 1 to 4 are ignored.
		if(slotId == 1)
		{
			context.pool1.setTarget(grid[square][creatureId]);
		}
		else if(slotId == 2)
		{
			context.pool2.setTarget(grid[square][creatureId]);
		}
		else if(slotId == 3)
		{
			context.pool3.setTarget(grid[square][creatureId]);
		}
		else if(slotId == 4)
		{
			context.pool4.setTarget(grid[square][creatureId]);
		}
	}
	
	@Override
	public final void setEntities(List entities) // used to set cells
	{
		Tile column; 
		for (int i = 0; i < entities.size(); i++) 
		{
			// Mode 115 resets each tile to level 0 with the last flag false, any other mode with
			// true.
			if (pendingMoves == 115)
			{
				column = (Tile) entities.get(i);
				column.setLevel(0, tweens, false);
			}
			else
			{
				column = (Tile) entities.get(i);
				column.setLevel(0, tweens, true);
			}
		}
		
		// After the cells change, the local piece's unblocked flag is recomputed from applyPattern
		// on its square, but only while the piece is ready.
		if(activeSlot != null) 
		{
			if(activeSlot.ready)
			{
				if(applyPattern(activeSlot.square, true, activeSlot.symbolType) > 0)
				{
					activeSlot.unblocked = true;
				}
				else
				{
					activeSlot.unblocked = false;
				}
			}
		}
		
		refreshBlocking(); 
	}
	
	@Override
	public final Tile [][] getGrid()
	{
		return grid; 
	}
	
	@Override
	public void removeEntity(int index)
	{
		// Only records the index in penalty; reset sets it back to 0.
		penalty = index; 
	}
	
	@Override
	public void setPaused(int slotId, boolean paused)
	{
		if(slotId == 1)
		{
			firstSlot.playBombBlast();
		}
		else if(slotId == 2)
		{
			secondSlot.playBombBlast();
		}
		else if(slotId == 3)
		{
			thirdSlot.playBombBlast();
		}
		else if(slotId == 4)
		{
			fourthSlot.playBombBlast();
		}
	}
	

	@Override
	public void removeCoins(int score) 
	{
	}

	@Override
	public void moveEntity(int index, int newPos) 
	{
		// Recycles the tile at grid[index][newPos]; no tile is moved.
		recycleObject(grid[index][newPos]);
	}
	
	@Override
	public void spawnEntity(int index, int type, int square,  boolean locked) 
	{
		if (getSlot(index) != null) 
		{
			// The piece for that slot finishes its move; the type, square and locked arguments are
			// not used.
			getSlot(index).finishMove();
		}
	}

	@Override
	public void setPowerUp(int slot, boolean active) 
	{
		if(slot == 1)
		{
			firstSlot.playBombHit();
		}
		else if(slot == 2)
		{
			secondSlot.playBombHit();
		}
		else if(slot == 3)
		{
			thirdSlot.playBombHit();
		}
		else if(slot == 4)
		{
			this.fourthSlot.playBombHit();
		}
	}
	

	@Override
	public void setLevelIndex(int index)
	{
		// Keeps the value in bonus and shows it on the HUD counter, which startGame also refreshes
		// from the same field.
		bonus = index; 
		context.hud.setCounter(bonus); 
	}

	public void updateTime(float delta) 
	{
		updateEffects(delta);
		context.app.getNetwork().update(delta);
	}

	public void tick(float dt) 
	{
		// update player
		if(activeSlot != null)
		{		
			// The local piece acts only in state 1, and only when its selection has a target and
			// it is alive and ready. States 5 and 4 only advance it, and any other state leaves it
			// without an update this frame.
			if(activeSlot.getState() == 1)
			{
				if(context.pool5.isTargetSet() && !activeSlot.isDead() && activeSlot.ready) 
				{
					Tile doll = context.pool5.getTarget();
					if(activeSlot.canAttack(doll)) 
					{
						active = true;
						// The marker skeleton is centred on the target cell, half a cell in from
						// its corner.
						Assets.skeleton1.setPosition(doll.getX() + cellSize * 0.5f , doll.getY() + cellSize * 0.5f);
						
						// Here applyPattern gets false, while setEntities and startGame pass true.
						if(applyPattern(activeSlot.square, false, activeSlot.symbolType) > 0)
						{
							activeSlot.unblocked = true;
						}
						else
						{
							activeSlot.unblocked = false;
						}
						activeSlot.jumpTo(doll);
					} 
					else 
					{
						active = false;
					}
				}
				activeSlot.update(dt);
			}
			else if (activeSlot.getState() == 5) 
			{
				activeSlot.update(dt);
			} 
			else if (activeSlot.getState() == 4) 
			{
				activeSlot.update(dt);
			} 
			else
			{
				activeSlot.getState();
			}
		}
		
		// update slot1
		if(selectedIndex == 1 || firstSlot == null) {

		} else {
			// Slot 1 is skipped when it is the local piece (selectedIndex 1), so activeSlot is not
			// updated twice in a frame. It jumps only to a target with a positive value, and its
			// selection is cleared whether or not it jumped, so a refused target is not retried on
			// the next frame.
			if(firstSlot.getState() == 1)
			{
				if(context.pool1 != null && context.pool1.isTargetSet() && !firstSlot.isDead()) 
				{
					if(firstSlot.canAttack(context.pool1.getTarget()))
					{
						if(context.pool1.getTarget().getValue() > 0)
							firstSlot.jumpTo(context.pool1.getTarget());
					}
					
					context.pool1.clear();
				}
				firstSlot.update(dt);
			} 
			else if (firstSlot.getState() == 5) 
			{
				firstSlot.update(dt);
			} 
			else if (firstSlot.getState() == 4) 
			{
				firstSlot.update(dt);
			}
			else
			{
				firstSlot.getState();
			}
		}
		
		// update slot2
		if(selectedIndex == 2 || secondSlot == null) {
			
		} else {
			// Same handling as slot 1, for the second piece and pool2.
			if(secondSlot.getState() == 1)
			{
				if(context.pool2 != null && context.pool2.isTargetSet() && !secondSlot.isDead()) 
				{
					if(secondSlot.canAttack(context.pool2.getTarget()))
					{
						if(context.pool2.getTarget().getValue() > 0)
							secondSlot.jumpTo(context.pool2.getTarget());
					}
					context.pool2.clear();
				}
				secondSlot.update(dt);
			} 
			else if (secondSlot.getState() == 5) 
			{
				secondSlot.update(dt);
			} 
			else if (secondSlot.getState() == 4) 
			{
				secondSlot.update(dt);
			} 
			else
			{
				secondSlot.getState();
			}
		}
		
		// update slot3
		if(selectedIndex == 3 || thirdSlot == null) {
			
		} else {
			// Same handling as slot 1, for the third piece and pool3.
			if(thirdSlot.getState() == 1)
			{
				if(context.pool3 != null && context.pool3.isTargetSet() && !thirdSlot.isDead()) 
				{
					if(thirdSlot.canAttack(context.pool3.getTarget()))
					{
						if(context.pool3.getTarget().getValue() > 0)
							thirdSlot.jumpTo(context.pool3.getTarget());
					}
					
					context.pool3.clear();
				}
				thirdSlot.update(dt);
			} 
			else if (thirdSlot.getState() == 5) 
			{
				thirdSlot.update(dt);
			} 
			else if (thirdSlot.getState() == 4) 
			{
				thirdSlot.update(dt);
			} 
			else
			{
				thirdSlot.getState();
			}
		}
		
		// update slot4
		if(selectedIndex == 4 || fourthSlot == null ) {

		} else {
			// Same handling as slot 1, for the fourth piece and pool4.
			if(fourthSlot.getState() == 1)
			{
				if(context.pool4 != null && context.pool4.isTargetSet() && !fourthSlot.isDead()) 
				{
					if(fourthSlot.canAttack(context.pool4.getTarget()))
					{
						if(context.pool4.getTarget().getValue() > 0)
							fourthSlot.jumpTo(context.pool4.getTarget());
					}
					
					context.pool4.clear();
				}
				fourthSlot.update(dt);
			} 
			else if (fourthSlot.getState() == 5) 
			{
				fourthSlot.update(dt);
			} 
			else if (fourthSlot.getState() == 4) 
			{
				fourthSlot.update(dt);
			} 
			else
			{
				fourthSlot.getState();
			}
		}	
	}
	
	public void setSlotCount(int slotCount)
	{
		this.slotCount = slotCount;
		
		if(selectedId == 2) // keep the slots once the game has started
		{
			return;
		}
		
		// Otherwise every piece and selection is discarded and rebuilt, so a second call before
		// startGame replaces the earlier pieces.
		firstSlot = null;
		secondSlot = null; 
		thirdSlot = null; 
		fourthSlot = null;
		context.pool1 = null; 
		context.pool2 = null;
		context.pool3 = null;
		context.pool4 = null;
		activeSlot = null;
		context.pool5 = null;
			
		// Each piece starts in its own corner: slot 1 at grid[columns - 1][0], slot 2 at
		// grid[columns - 1][rows - 1], slot 3 at grid[0][rows - 1] and slot 4 at grid[0][0]. A
		// count above 4 creates no further pieces.
		for(int i = 0; i < this.slotCount; i++)
		{
			if(i == 0)
			{
				firstSlot = new NinjaPiece(TileBoard.this, (short)1, grid[columns - 1][0], 1, speedFactor);
				// The label is the network participant id for the slot; the player name is looked
				// up only when an id is present.
				firstSlot.setLabel(context.app.getNetwork().getParticipantId(1));
				if(firstSlot.getLabel() != null)
				{
					firstSlot.setSecondaryLabel(context.app.getNetwork().getPlayerName(firstSlot.getLabel()));
				}
				context.pool1 = new TargetSelection();
			}
			else if(i == 1)
			{
				secondSlot = new NinjaPiece(TileBoard.this, (short)2, grid[columns - 1][rows - 1], 1, speedFactor);
				secondSlot.setLabel(context.app.getNetwork().getParticipantId(2));
				if(secondSlot.getLabel() != null)
				{
					secondSlot.setSecondaryLabel(context.app.getNetwork().getPlayerName(secondSlot.getLabel()));
				}
				context.pool2 = new TargetSelection();
			}
			else if(i == 2)
			{
				thirdSlot = new NinjaPiece(TileBoard.this, (short)3, grid[0][rows - 1], 1, speedFactor);
				thirdSlot.setLabel(context.app.getNetwork().getParticipantId(3));
				if(thirdSlot.getLabel() != null)
				{
					thirdSlot.setSecondaryLabel(context.app.getNetwork().getPlayerName(thirdSlot.getLabel()));
				}
				context.pool3 = new TargetSelection();
			}
			else if(i == 3)
			{
				fourthSlot = new NinjaPiece(TileBoard.this, (short)4, grid[0][0], 1, speedFactor);
				fourthSlot.setLabel(context.app.getNetwork().getParticipantId(4));
				if(fourthSlot.getLabel() != null)
				{
					fourthSlot.setSecondaryLabel(context.app.getNetwork().getPlayerName(fourthSlot.getLabel()));
				}
				context.pool4 = new TargetSelection();
			}
		}
		
		// The local piece listens to its own selection, and pool5 points at that same object so
		// that tick reads local input through it. An index outside 1 to 4 leaves no local piece.
		switch(selectedIndex)
		{
		case 1 :
			firstSlot.setMoveListener(context.pool1);
			activeSlot = firstSlot; 
			context.pool5 = context.pool1;
			break; 
		case 2 :
			secondSlot.setMoveListener(context.pool2);
			activeSlot = secondSlot; 
			context.pool5 = context.pool2;
			break;
		case 3 : 
			thirdSlot.setMoveListener(context.pool3);
			activeSlot = thirdSlot; 
			context.pool5 = context.pool3;
			break; 
		case 4: 		
			fourthSlot.setMoveListener(context.pool4);
			activeSlot = fourthSlot; 
			context.pool5 = context.pool4;
			break;
		}	
		// Lives and interaction are applied only once the pieces exist.
		configureSlots();
	}
	
	public final void enableSlot(int index)
	{
		if (getSlot(index) != null)
		{
			getSlot(index).die(true);
		}
	}

	@Override
	public final BoardRenderer2 createLayout() 
	{
		// The layout is the screen's controller; this board creates none of its own.
		return context.controller;
	}

	@Override
	public final float getCellSize() {
		return 0;
	}
	
	protected final void refreshSkeleton() 
	{
		// Before the first piece took its team colour, there is no skeleton yet.
		if (Assets.skeleton2 == null) return;
        Assets.skeleton2.getRootBone();
        Assets.skeleton2.updateWorldTransform();
    }
	
	@Override
	public void reset() 
	{	
		// Counters return to their start values and bonus returns to the mode's combo before the
		// grid is rebuilt from the same settings.
		multiplier = 1;
		speed = 1;
		rounds = 0;
		timer = 0;
		resetUpdates(); 
		delay = 0; 
		bonus = settings.combo;
		setSize(size);
		activeOption = null; 
		// The last match's dummy stood on the old grid: none is pending, so the next one rises.
		pendingEffect = null;
		setLockCount(0);
		dirtyCells.clear(); // reset; 
		tweens.killAll(); // reset tweens
		
		int stage = settings.stage;
		int diff = settings.moves; 
		ArrayList<CellSpec> entities = settings.entities;	

		// The grid is rebuilt first because the pieces below are placed on tiles of the new array,
		// in the same corners setSlotCount uses.
		buildGrid(stage, diff);
		

	    if(firstSlot != null)
	    {
	    	firstSlot.placeOnSquare(grid[columns - 1][0]);	    	
	    }
	    
	    if(context.pool1 != null)
	    {
	    	// Both queued and current targets are cleared, so no input from the last round points
	    	// at a tile of the old grid.
	    	context.pool1.clearQueued();
	    	context.pool1.clear(); // clear target
	    }
	    
	    if(secondSlot != null)
	    {
	    	secondSlot.placeOnSquare(grid[columns - 1][rows - 1]);	    	
	    }
	    
	    if(context.pool2 != null)
	    {
	    	context.pool2.clearQueued();
	    	context.pool2.clear();
	    }
	    
	    if(thirdSlot != null)
	    {
	    	thirdSlot.placeOnSquare(grid[0][rows - 1]);	    	
	    }
	    
	    if(context.pool3 != null)
	    {
	    	context.pool3.clearQueued();
	    	context.pool3.clear();
	    }
	    
	    if(fourthSlot != null)
	    {
	    	fourthSlot.placeOnSquare(grid[0][0]); // 0, 0
	    }
	    
	    if(context.pool4 != null)
	    {
	    	context.pool4.clearQueued();
	    	context.pool4.clear();
	    }

		
		refreshSkeleton();
		penalty = 0; 
		// Lives and interaction are set again per mode for the new round.
		configureSlots();
	}
	
	/**
	 * A piece fell in mode 113: the winners are collected and the match shows its results. With
	 * requireAlive false only the pieces still alive take part.
	 */
	public final void endGame(final boolean requireAlive)
	{
		collectSlots(requireAlive);
		selectedId = 3;
	}

	/**
	 * A piece fell in mode 115: the next round starts on a fresh grid. The host's board also scores
	 * and counts the round.
	 */
	public void resetRound()
	{
		reset();
	}

	@Override 
	public void startGame()
	{
		// Shows the current bonus, then checks whether the local piece starts blocked on its
		// square; if applyPattern returns 0 or less, a BLOCKED text appears over the piece.
		context.hud.setCounter(bonus);
		
		if(activeSlot != null)
		{
			if(applyPattern(activeSlot.square, true, activeSlot.symbolType) > 0)
			{
				activeSlot.unblocked = true;
			}
			else
			{
				activeSlot.unblocked = false;
				activeSlot.spawnFloatingText(eventPool.obtain().init(Event.TYPE.BLOCKED, null));
			}
		
			// The HUD's interact and block buttons follow the local piece's flags.
			if(activeSlot.isInteractive())
			{
				context.hud.setInteractEnabled(true);
			}
			else
			{
				context.hud.setInteractEnabled(false);
			}
			
			if(activeSlot.isBlockable())
			{
				context.hud.setBlockEnabled(true);
			}
			else
			{
				context.hud.setBlockEnabled(false);
			}
		}
		
		context.hud.setControlsVisible(true);
		context.hud.refresh();
		// State 2 lets setCellData apply scores and makes setSlotCount keep the current pieces.
		selectedId = 2;
	}
}

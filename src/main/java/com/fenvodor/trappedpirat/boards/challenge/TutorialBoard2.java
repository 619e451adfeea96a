/*
 * Runs a scripted tutorial board with a fixed configuration: configure calls reset, which builds
 * settings, grid and slot state and leaves selectedId at 1, and startPlaying repeats the grid
 * setup and shows the HUD. update treats selectedId as a state machine: 1, 3 and 4 only advance
 * tweens, while 2 runs play, counting lock clears into waves until the level is won and moving on
 * to 3. onCompleted sets 4.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.BoardConfig;
import com.fenvodor.trappedpirat.boards.BoardFactory;
import com.fenvodor.trappedpirat.boards.CellSpec;
import com.fenvodor.trappedpirat.menu.GameScreen;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.tiles.Fuse;

import java.util.ArrayList;

public final class TutorialBoard2 extends BaseBoard {

    /**
     * Set once multiplier passes settings.score and cleared only by reset; while set, update waits
     * for the active slot to be ready and then moves to state 3.
     */
    private boolean levelWon = false;

    /**
     * Builds the grid from stage and moves, then applies each entity: kind 1 disables the cell and
     * marks it revealed, kind 2 swaps the cell for a started Fuse wrapping it, and other kinds are
     * ignored. reset passes an empty list, so only the grid is built there.
     */
    private void applyLevelData(BoardConfig data)
    {
        buildTiles(data.stage, data.moves);

        if (data.entities != null)
        {
            ArrayList<CellSpec> tiles = data.entities; 
                
            for (CellSpec tile : tiles) 
            {
                if (tile.kind == 1)
                {
                    grid[tile.y][tile.x].disable();           
                    grid[tile.y][tile.x].revealed = true;
                }
                else if (tile.kind == 2)
                {
                    // replace the cell by a fuse wrapping it
                    Tile bombCell = grid[tile.y][tile.x];
                    Fuse bomb = new Fuse(this, bombCell, 3f);
                    grid[tile.y][tile.x] = bomb;
                    bomb.start();
                }
            }
        }
    }

	@Override
	public void configure(int w, int h, GameScreen game2) {
		super.configure(w, h, game2);
	
		reset();
		
	}

	@Override
	public void update(float delta) {
		super.update(delta);

		if (selectedId == 1) 
		{
			tweens.update(delta);

		} 
		else if (selectedId == 2) 
		{
			updateAnimations(delta);
			updatePlayer(delta);
			updateOpponents(delta);

			boolean doUpdate = false;

			if (levelWon) {
				if (this.activeSlot.ready) 
				{
					selectedId = 3;
				}
			} 
			else 
			{
				// The timer is not cleared when it forces an update, so once it passes 4 every
				// later frame forces one until a slot becomes ready and zeroes it.
				if (!hasReadySlot()) 
				{
					timer += delta;
					if (timer > 4) 
						doUpdate = true;
				} 
				else 
				{
					timer = 0f;
				}
			
				if (getLockCount() == 0) 
				{
					penalty++;
					collectSlots(false);
					
					// Worked from reset: delay starts at 3 and score is 3, so the waves need 3, 4,
					// 5 and 6 lock clears, and the fourth wave lifts multiplier to 4, which passes
					// score and wins after 18 clears in all.
					if (penalty == delay) 
					{
						multiplier++;
						
						if (multiplier > settings.score) 
						{
							levelWon = true;
							doUpdate = true;
						} 
						else 
						{
							Assets.playSound(Assets.levelUpSound, 0.25F);

							stats.levelsCompleted++;
							penalty = 0;
							int reached = multiplier;
							delay++;
							
							game2.hud.showWave(delay);
							doUpdate = true;
						}
					}
				
					if (!levelWon) 
					{
						startEffect(null);
						spawnRandom(settings.spriteIds, 1f);
					}
				
					resetUpdates();
				} 
				else if (settings.maxLives == -99) 
				{
				
					// This branch runs for the config built in reset, which sets maxLives to -99.
					// Each cell whose effect is ready is recycled, type 11 cells also release a
					// lock, and only those releases restart the effect.
					int size = grid.length;
					int width = grid[0].length;
					
					boolean changed = false;
					
					for (int i = 0; i < size; i++) 
					{
						for (int u = 0; u < width; u++) 
						{
							if (grid[i][u].getEffect() != null && grid[i][u].getEffect().isReady()) 
							{
								if (grid[i][u].type == 11) 
								{
									recycleObject(grid[i][u]);
									decrementLock();
									changed = true;
								} else {
									recycleObject(grid[i][u]);
									updateCount--;
								}
							}
						}
					}

					if (changed) {
						startEffect(null);
						resetUpdates();
					}

				} else if ((settings.maxLives - Board.updateCount) <= 0) {

					// Reached when maxLives minus Board.updateCount is zero or less. Every type 11
					// cell is recycled and releases a lock, whether or not its effect is ready.
					int size = grid.length;
					int width = grid[0].length;

					for (int i = 0; i < size; i++) {
						for (int u = 0; u < width; u++) {
							if (grid[i][u].type == 11) {
								recycleObject(grid[i][u]);
								decrementLock();
							}
						}
					}

					startEffect(null);
					resetUpdates();
				}

				int size = grid.length;
				int width = grid[0].length;
				
				for (int i = 0; i < size; i++) 
				{
					for (int u = 0; u < width; u++) 
					{
						// A forced update activates only unrevealed cells with count at or below
						// zero; each one adds a turn and runs the pieces' pair around it.
						if ((doUpdate && grid[i][u].getValue() <= 0) && !grid[i][u].revealed) 
						{
							stats.turns++;
							advancePieces();
							grid[i][u].setLevel(0, tweens, true);
							finishPieces();
						}
					
						grid[i][u].update(delta);
					}
				}

				// A forced update reapplies the active slot's pattern. Floating text appears only
				// when the blocked state flips, so a repeated result stays silent.
				if (doUpdate) 
				{
					if (activeSlot != null && activeSlot.ready) 
					{
						int count = applyPattern(activeSlot.square, true, activeSlot.symbolType);
					
						if (count > 0) 
						{
							if (!activeSlot.unblocked) 
							{
								activeSlot.spawnFloatingText(eventPool.obtain().init(Event.TYPE.UNBLOCKED, null));
							}
							activeSlot.unblocked = true;
						} 
						else 
						{
							if (activeSlot.unblocked) 
							{
								activeSlot.spawnFloatingText(eventPool.obtain().init(Event.TYPE.BLOCKED, null));
							}
							activeSlot.unblocked = false;
						}
					
						refreshBlocking();
					}
				}
			}

			updateEffects2(delta);
			tweens.update(delta);

		} else if (selectedId == 3) 
		{
			tweens.update(delta);

		} 
		else if (selectedId == 4) 
		{
			tweens.update(delta);
		}
		else
		{
			int state = selectedId;
		}
	}

    @Override
    public void onCompleted() 
    {
    	selectedId  = 4;	
    }
    
    @Override
	public void startPlaying()
    {
		// Repeats the setup from reset with the current settings and then shows the HUD panels.
		// showWave runs first with the slot's kills and then with delay, so delay is the value
		// left shown.
		speed2 = settings.elapsed;
        applyLevelData(this.settings);
        createBoard(1, 1);
        prepareMode();
        
        updateRoot();
        
        game2.hud.refresh();
    	
        delay = settings.combo;
        
    	game2.hud.showWave(this.activeSlot.kills);
    	cellX = settings.timer;
    
    	game2.hud.setControlsVisible(true);
    	game2.hud.setStatusVisible(true);
    	game2.hud.setScoreVisible(true);
    	game2.hud.showWave(delay);
    	
    	super.startPlaying();
    }
    
    @Override
	public void reset()
    {
    	super.reset();
    	
        // Every reset replaces settings with this fixed config. Score 3 means the fourth wave ends
        // the level, combo 3 is the starting delay, and maxLives -99 selects the ready-effect
        // branch in update.
        BoardFactory factory = BoardFactory.getInstance();
        BoardConfig config = new BoardConfig(factory);
        config.score = 3;
        config.maxLives = -99;
        config.elapsed = 0.70F;
        config.moves = 3;
        config.combo = 3;
        config.timer = 2.0F;
        config.entities = new ArrayList<CellSpec>();
        config.bonusCount = 3;
        config.speedMultiplier = 0.5f;
        settings = config;
    	this.setSize(settings.size);
        		
		timer = 0f;
        levelWon = false;
        
		multiplier = 0;
        resetUpdates();
        updateCount = 0;
        
        this.activeOption = null;
        setLockCount(0);
        totalTime = 0f;
        this.dirtyCells.clear();
        tweens.killAll();
        
        // speed2 and delay read settings, so they must follow the assignment to settings
        // above.
        this.speed2 = settings.elapsed;
        applyLevelData(this.settings);
        createBoard(1, 1);
        prepareMode();
        updateRoot();
        
        delay = settings.combo;
        // activeSlot is dereferenced here, so the setup calls above must have left it set.
        activeSlot.kills = 0;
        
        this.penalty = 0;
        
        cellX = settings.timer;
        
        selectedId = 1;
    	
    }
}

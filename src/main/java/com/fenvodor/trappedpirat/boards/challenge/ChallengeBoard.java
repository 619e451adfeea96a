/*
 * Runs one challenge level as a per-frame state machine keyed by selectedId, which update
 * advances. reset loads the level's BoardConfig for the challenge's world and level, builds the
 * grid and slots, and leaves state 1. setPowers then stores the three power levels and calls
 * startPlaying, which sets up the HUD, attaches a world-1 tutorial listener where one applies, and
 * enters state 2. In state 2, updatePlaying counts steps toward waveTarget, moves through waves up
 * to settings.score and spawns pieces. A time-limit overrun or idle failure leads through timed
 * states 12 and 4, and a finished level leads through 8, 9, 10 and 3.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.BoardAction;
import com.fenvodor.trappedpirat.boards.BoardConfig;
import com.fenvodor.trappedpirat.boards.BoardFactory;
import com.fenvodor.trappedpirat.hud.GameHud;
import com.fenvodor.trappedpirat.menu.GameScreen;
import com.fenvodor.trappedpirat.objects.Board2;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.Flags;
import com.fenvodor.trappedpirat.objects.actors.BoardObject;
import com.fenvodor.trappedpirat.objects.effects.Creature;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;
import com.fenvodor.trappedpirat.support.LevelProgress;


public final class ChallengeBoard
  extends BaseBoard
{
  /**
   * The world and level this board plays; reset and the tutorial and achievement checks read it,
   * so it must be set before reset runs.
   */
  public Board2 challenge;
  /**
   * Set once the last wave is cleared; updatePlaying then only waits for the active slot to be
   * ready before calling restartLevel.
   */
  private boolean levelFinished = false;
  /**
   * Power levels from setPowers; applyPowers spawns one effect per value at reset, at setPowers
   * and on every wave change, and startPlaying reports them for analytics.
   */
  private int powerLevel1;
  private int powerLevel2;
  private int powerLevel3;
  /**
   * Makes the board re-setup in state 7 run only on its first frame; it is cleared when state 7
   * hands over to state 2.
   */
  private boolean setupDone = false;
  // The wave being played, the steps toward the next one and how many steps it needs.
  private int wave;
  private int waveProgress;
  private int waveTarget;
  // Seconds played in the current wave, measured against the level's time limit.
  private float elapsed;
  /**
   * Seconds in state 2 with no ready slot; after more than 4 it triggers fail, and it resets to 0
   * whenever a slot is ready.
   */
  private float idleTimer;
  /**
   * Accumulates during updateCascade; each time it passes 10 seconds it is zeroed and advanceStage
   * is called.
   */
  private float cascadeTimer;
  private float spawnTime;
  private int cycles;
  /**
   * Decremented in updateCascade for each cell whose finished effect is recycled; reset sets it to
   * 0.
   */
  private int remaining;
  
  /**
   * Hides the HUD and sends the board to state 8, where update reseeds empty cells after one
   * second. Only mode 103 also clears the marks, resets every cell and clears the trajectory; the
   * other branch changes the timer and state alone.
   */
  private void restartLevel()
  {
    hideHud();
    if (pendingMoves == 103)
    {
      marks.clear();
      int i = grid.length;
      int j = grid[0].length;
      for (int k = 0; k < i; k++)
      {
        for (int m = 0; m < j; m++)
        {
          grid[k][m].setLevel(0, tweens, true);
          grid[k][m].resetStale();
          if (grid[k][m].getEffect() != null) {
            recycleObject(grid[k][m]);
          }
          if (grid[k][m].hasOccupant())
          {
            if (grid[k][m].selected) {
              grid[k][m].selected = false;
            }
            if (grid[k][m].hovered) {
              grid[k][m].hovered = false;
            }
          }
          if (grid[k][m].marked) {
            grid[k][m].marked = false;
          }
        }
      }
      timer = 0.0F;
      selectedId = 8;
      game2.hud.clearTrajectory();
    }
    else
    {
      timer = 0.0F;
      selectedId = 8;
    }
  }
  
  /**
   * Picks how many tiles the current wave adds. Without rules, wave 1 takes every tile and every
   * other wave takes none. With rules, waves 1 to 3 use first, second and third, and any later
   * wave takes none.
   */
  private void spawnPieces(BoardConfig paramBoardConfig)
  {
    int i = 0;
    if (paramBoardConfig.rules == null)
    {
      i = 0;
      if (wave == 1)
      {
        if (paramBoardConfig.tiles != null) {
          i = paramBoardConfig.tiles.size();
        } else {
          i = 0;
        }
      }
      else if (wave == 2) {
        i = 0;
      } else if (wave == 3) {
        i = 0;
      }
    }
    else
    {
      if (wave == 1) {
        i = paramBoardConfig.rules.first;
      } else if (wave == 2) {
        i = paramBoardConfig.rules.second;
      } else if (wave == 3) {
        i = paramBoardConfig.rules.third;
      }
    }
    // Draws the chosen count at random without replacement and removes each drawn tile from the
    // config's list, so later waves draw from what is left. For example, with rules.second = 3 and
    // five tiles, wave 2 marks three different tiles and leaves two. If the list runs out first,
    // the remaining iterations add nothing.
    if (paramBoardConfig.tiles != null) {
      for (int j = 0;; j++)
      {
        if (j >= i) {
          return;
        }
        if (paramBoardConfig.tiles.size() > 0)
        {
          int k = random.nextInt(paramBoardConfig.tiles.size());
          BoardAction localBoardAction = (BoardAction)paramBoardConfig.tiles.get(k);
          marks.addAction(localBoardAction, challenge);
          paramBoardConfig.tiles.remove(localBoardAction);
        }
      }
    }
  }
  
  /**
   * Moves to state 12: update plays the defeat for 3 seconds and then switches to state 4.
   */
  private void fail(NinjaPiece piece)
  {
    hideHud();
    selectedId = 12;
    timer = 0.0F;
    piece.playDefeat();
    game2.hud.clearTrajectory();
  }
  
  private void updatePlaying(float paramFloat)
  {
    // State 9 is the finish countdown, so cells keep animating but no wave logic runs.
    if (selectedId == 9)
    {
      int i = grid.length;
      int j = grid[0].length;
      for (int k = 0; k < i; k++) {
        for (int n = 0; n < j; n++) {
          grid[k][n].update(paramFloat);
        }
      }
    }
    else if (pendingMoves == 103)
    {
      if (levelFinished)
      {
        if (activeSlot.ready) {
          restartLevel();
        }
      }
      else
      {
        int i = 0;
        // A lock count of 0 means the current step is done. The flag i records that a wave
        // changed, and the per-cell pass and the pattern check below run only when it is set.
        if (getLockCount() == 0)
        {
          waveProgress = (1 + waveProgress);
          collectSlots(false);
          // For example, with waveTarget 2 and waveProgress moving from 1 to 2, the wave advances.
          // Passing settings.score ends the level; otherwise the next wave needs one more step
          // than this one.
          if (waveProgress == waveTarget)
          {
            wave = (1 + wave);
            if (wave > settings.score)
            {
              game2.hud.showLevelComplete();
              // A limit of -99 means the level is untimed, so no bonus is given. Otherwise the
              // unused seconds are the bonus: a 90-second limit with 60 seconds played adds 30.
              if (settings.frameRate != -99.0F) {
                stats.addTimeBonus(settings.frameRate - elapsed);
              }
              levelFinished = true;
              i = 1;
            }
            else
            {
              Assets.playSound(Assets.levelUpSound, 0.25F);
              if (settings.frameRate != -99.0F) {
                stats.addTimeBonus(settings.frameRate - elapsed);
              }
              // The time limit runs separately for each wave, so elapsed starts again from 0.
              elapsed = 0.0F;
              if (wave == settings.score) {
                game2.hud.showFinalWave();
              } else {
                game2.hud.showWave(wave);
              }
              stats.wavesCleared = (1 + stats.wavesCleared);
              waveProgress = 0;
              int reachedWave = wave;
              waveTarget = (1 + waveTarget);
              boolean bool = game2.hud.isCounterShown();
              game2.hud.setCounter(waveTarget);
              if (!bool) {
                game2.hud.showCounter(false);
              }
              i = 1;
            }
          }
          if (!levelFinished) {
            startEffect(null);
          }
          if (!activeSlot.isDead()) {
            // New pieces are placed only while the player is alive and ready, not mid-jump.
            if (activeSlot.ready) {
              spawnRandom(settings.spriteIds, settings.tickRate);
            }
          }
          resetUpdates();
        }
        else if (settings.maxLives == -99)
        {
          int j = grid.length;
          int k = grid[0].length;
          int n = 0;
          for (int m = 0;; m++)
          {
            if (m >= j)
            {
              if (n != 0)
              {
                stats.penalties = (1 + stats.penalties);
                startEffect(null);
                resetUpdates();
              }
              break;
            }
            for (int i1 = 0; i1 < k; i1++) {
              if ((grid[m][i1].getEffect() != null) && (grid[m][i1].getEffect().isFinished()) && (grid[m][i1].type == 11) && ((challenge.getWorld() != 1) || (challenge.getLevel() != 1)) && (!((Creature)grid[m][i1].getEffect()).isSlashed()))
              {
                recycleObject(grid[m][i1]);
                decrementLock();
                grid[m][i1].showEvent(eventPool.obtain().init(Event.TYPE.POINTS, "-500"), tweens);
                n = 1;
              }
            }
          }
        }
        else if (settings.maxLives - Board.updateCount <= 0)
        {
          stats.penalties = (1 + stats.penalties);
          int j = grid.length;
          int k = grid[0].length;
          for (int m = 0; m < j; m++) {
            for (int n = 0; n < k; n++) {
              if (grid[m][n].type == 11)
              {
                recycleObject(grid[m][n]);
                decrementLock();
              }
            }
          }
          startEffect(null);
          resetUpdates();
        }
        int i2 = grid.length;
        int i3 = grid[0].length;
        for (int i4 = 0; i4 < i2; i4++) {
          for (int i5 = 0; i5 < i3; i5++)
          {
            // On a wave change, each non-fixed cell whose value has reached 0 or below returns to
            // level 0 and earns a star, shown as +250.
            if (i != 0)
            {
              applyPowers();
              if ((grid[i4][i5].getValue() <= 0) && (!grid[i4][i5].fixed))
              {
                stats.stars = (1 + stats.stars);
                grid[i4][i5].setLevel(0, tweens, true);
                grid[i4][i5].showEvent(eventPool.obtain().init(Event.TYPE.POINTS, "+" + "250"), tweens);
              }
              finishPieces();
            }
            grid[i4][i5].update(paramFloat);
          }
        }
        if (i != 0)
        {
          if ((activeSlot != null) && (activeSlot.ready))
          {
            // A positive result from applyPattern means the active slot can move. The BLOCKED or
            // UNBLOCKED text appears only when that state flips, not on every wave.
            if (applyPattern(activeSlot.square, true, activeSlot.symbolType) > 0)
            {
              if (!activeSlot.unblocked) {
                activeSlot.spawnFloatingText(eventPool.obtain().init(Event.TYPE.UNBLOCKED, null));
              }
              activeSlot.unblocked = true;
            }
            else
            {
              if (activeSlot.unblocked) {
                activeSlot.spawnFloatingText(eventPool.obtain().init(Event.TYPE.BLOCKED, null));
              }
              activeSlot.unblocked = false;
            }
            refreshBlocking();
          }
          // wave has already been incremented, so the new wave's tile count is used. After the
          // final wave, the count is 0 when rules exist and 0 when they don't.
          spawnPieces(settings);
        }
      }
    }
    else if (pendingMoves == 105)
    {
      updateCascade(paramFloat);
    }
  }
  
  /**
   * With no pieces moving, a kill is counted: the third restarts the level, and any other raises
   * speed and enters state 11, which leads to the state-7 re-setup. While pieces move, spawns tick
   * and finished effects are recycled. cascadeTimer grows in both cases.
   */
  private void updateCascade(float paramFloat)
  {
    if (countMoving() == 0)
    {
      activeSlot.kills = (1 + activeSlot.kills);
      if (activeSlot.kills == 3)
      {
        restartLevel();
      }
      else
      {
        speed = (1 + speed);
        timer = 0.0F;
        activeSlot.resetToIdle();
        selectedId = 11;
      }
    }
    else
    {
      tickSpawn(paramFloat, settings.spriteIds);
      int i = grid.length;
      int j = grid[0].length;
      for (int k = 0; k < i; k++) {
        for (int m = 0; m < j; m++)
        {
          grid[k][m].update(paramFloat);
          if ((grid[k][m].getEffect() != null) && (grid[k][m].getEffect().isFinished()))
          {
            recycleObject(grid[k][m]);
            remaining -= 1;
          }
        }
      }
    }
    cascadeTimer += paramFloat;
    if (cascadeTimer > 10.0F)
    {
      cascadeTimer = 0.0F;
      advanceStage();
    }
  }
  
  private void applyPowers()
  {
    spawnEffect(powerLevel1);
    spawnEffect(powerLevel2);
    spawnEffect(powerLevel3);
  }
  
  /**
   * Does nothing until the HUD exists. Otherwise it stores the power levels, resets BoardAction,
   * spawns the power effects and starts play.
   */
  public final void setPowers(int paramInt1, int paramInt2, int paramInt3)
  {
    if (game2.hud != null)
    {
      game2.hud.setupPowerSlots(paramInt1, paramInt2, paramInt3);
      BoardAction.resetAll();
      powerLevel1 = paramInt1;
      powerLevel2 = paramInt2;
      powerLevel3 = paramInt3;
      applyPowers();
      startPlaying();
    }
  }
  
  public final void startChallenge(int paramInt1, int paramInt2, GameScreen paramGameScreen, Board2 challenge2)
  {
    // The second argument is not read; configure always receives 1 there.
    super.configure(paramInt1, 1, paramGameScreen);
    setChallenge(challenge2);
  }
  
  /**
   * reset reads challenge2's world and level, so a null challenge2 skips the screen tracking but
   * cannot get through reset.
   */
  public final void setChallenge(Board2 challenge2)
  {
    challenge = challenge2;
    if ((game2 != null) && (game2.app.platform != null) && (challenge2 != null)) {
      game2.app.platform.trackScreen("challenge_" + challenge2.getWorld() + "_" + challenge2.getLevel());
    }
    reset();
  }
  
  @Override
  public final void update(float paramFloat)
  {
    super.update(paramFloat);
    if (selectedId == 1)
    {
      tweens.update(paramFloat);
    }
    else if (selectedId == 2)
    {
      // A limit of -99 disables the countdown. Running past the limit fails the level with ticks
      // set to 3. The warnings fire on every frame inside one-second windows: with a 90-second
      // limit, the time warning shows while elapsed is between 59 and 60, and the last-seconds
      // warning while it is between 79 and 80.
      if (settings.frameRate != -99.0F)
      {
        elapsed += paramFloat;
        if (elapsed > settings.frameRate)
        {
          ticks = 3;
          fail(activeSlot);
        }
        else if ((settings.frameRate - elapsed < 31.0F) && (settings.frameRate - elapsed > 30.0F))
        {
          game2.hud.showTimeWarning();
        }
        else if ((settings.frameRate - elapsed < 11.0F) && (settings.frameRate - elapsed > 10.0F))
        {
          game2.hud.showLastSeconds();
        }
      }
      updateAnimations(paramFloat);
      updatePlayer(paramFloat);
      // Iterates from the end, so an entry removed during its own update does not shift the
      // entries still to be visited.
      for (int j = -1 + this.marks.size; j >= 0; j--) {
        ((BoardObject)this.marks.get(j)).update(paramFloat);
      }
      updateOpponents(paramFloat);
      updatePlaying(paramFloat);
      updateEffects2(paramFloat);
      if (!hasReadySlot())
      {
        idleTimer += paramFloat;
        if (idleTimer > 4.0F) {
          fail(activeSlot);
        }
      }
      else
      {
        idleTimer = 0.0F;
      }
      tweens.update(paramFloat);
    }
    else if (selectedId == 8)
    {
      timer += paramFloat;
      updatePlayer(paramFloat);
      tweens.update(paramFloat);
      // After one second, each empty non-fixed cell has an even chance of getting an option. A
      // draw below 0.15 gives option 1, a draw between 0.15 and 0.5 gives option 2, and anything
      // else, including exactly 0.15, gives option 3.
      if (timer > 1.0F)
      {
        int j = grid.length;
        int k = grid[0].length;
        for (int m = 0; m < j; m++) {
          for (int n = 0; n < k; n++) {
            if ((!grid[m][n].hasOccupant()) && (!grid[m][n].fixed) && (random.nextInt(2) == 0))
            {
              float f = random.nextFloat();
              if (f < 0.15F) {
                spawnOption(grid[m][n], 1);
              } else if ((f > 0.15F) && (f < 0.5F)) {
                spawnOption(grid[m][n], 2);
              } else {
                spawnOption(grid[m][n], 3);
              }
            }
          }
        }
        game2.hud.setControlsVisible(false);
        // restartLevel cleared every mark: the ninja's next jumps are marked again for bonus time.
        if (activeSlot != null) {
          applyPattern(activeSlot.square, true, activeSlot.symbolType);
        }
        timer = 0.0F;
        selectedId = 9;
        if ((challenge.getWorld() == 1) && (challenge.getLevel() == 1)) {
          game2.hud.drawTrajectory((short)7, (short)0);
        }
      }
    }
    else
    {
      if (selectedId == 9)
      {
        timer += paramFloat;
        updateAnimations(paramFloat);
        updatePlayer(paramFloat);
        updatePlaying(paramFloat);
        tweens.update(paramFloat);
        // State 9 lasts at least 10 seconds and also waits for the first slot to be ready before
        // the cells are recycled and the music fade begins.
        if ((timer > 10.0F) && (firstSlot.ready))
        {
          timer = 0.0F;
          recycleAllCells();
          firstSlot.resetToIdle();
          if ((challenge.getWorld() == 1) && (challenge.getLevel() == 1)) {
            game2.hud.clearTrajectory();
          }
          selectedId = 10;
        }
      }
      else if (selectedId == 10)
      {
        timer += paramFloat;
        if (Assets.gameTrack2Music.isPlaying())
        {
          // Fades the music linearly over 3 seconds; at 1.5 seconds the volume is 0.5. Once the
          // value would go negative it is held at 1e-7, just above zero.
          float f = 1.0F - timer / 3.0F;
          if (f < 0.0F) {
            f = 1.0E-07F;
          }
          Assets.setMusicVolume(f);
        }
        updatePlayer(paramFloat);
        if (timer > 3.0F)
        {
          timer = 0.0F;
          if ((challenge != null) && (challenge.getWorld() == 1) && (challenge.getLevel() == 1) && (game2.app.platformBridge != null)) {
            game2.app.platformBridge.unlockAchievement(Flags.FIRST_LEVEL_DONE);
          }
          selectedId = 3;
        }
      }
      else if (selectedId == 3)
      {
        tweens.update(paramFloat);
      }
      else if (selectedId == 12)
      {
        timer += paramFloat;
        updatePlayer(paramFloat);
        if (timer > 3.0F)
        {
          timer = 0.0F;
          selectedId = 4;
        }
      }
      else if (selectedId == 4)
      {
        tweens.update(paramFloat);
      }
      else if (selectedId != 5)
      {
        if (selectedId == 11)
        {
          timer += paramFloat;
          updatePlayer(paramFloat);
          updateOpponents(paramFloat);
          if (timer > 1.0F)
          {
            timer = 0.0F;
            selectedId = 7;
          }
        }
        else if (selectedId == 7)
        {
          timer += paramFloat;
          // On its first frame, state 7 kills the tweens and empties and unmarks every cell. It
          // calls applyPattern with false on firstSlot's current square, then puts the four slots
          // on the grid corners with one life each and clears their pools. Afterward it re-marks
          // the active slot's pattern. After 2 seconds the board returns to play in state 2.
          if (!setupDone)
          {
            updateRoot();
            tweens.killAll();
            cycles = 0;
            cascadeTimer = 0.0F;
            int k = grid.length;
            int m = grid[0].length;
            for (int n = 0; n < k; n++) {
              for (int i2 = 0; i2 < m; i2++)
              {
                recycleObject(grid[n][i2]);
                grid[n][i2].visited = false;
                grid[n][i2].selected = false;
                grid[n][i2].hovered = false;
                grid[n][i2].marked = false;
                if ((grid[n][i2].getValue() <= 0) && (!grid[n][i2].fixed)) {
                  grid[n][i2].setLevel(0, tweens, false);
                }
              }
            }
            if (firstSlot != null)
            {
              applyPattern(firstSlot.square, false, firstSlot.symbolType);
              firstSlot.placeOnSquare(grid[(-1 + columns)][0]);
              firstSlot.setLives(1);
              if (game2.pool1 != null)
              {
                game2.pool1.clear();
                game2.pool1.clearQueued();
              }
            }
            if (secondSlot != null)
            {
              secondSlot.placeOnSquare(grid[(-1 + columns)][(-1 + rows)]);
              secondSlot.setLives(1);
              if (game2.pool2 != null)
              {
                game2.pool2.clear();
                game2.pool2.clearQueued();
              }
            }
            if (thirdSlot != null)
            {
              thirdSlot.placeOnSquare(grid[0][(-1 + rows)]);
              thirdSlot.setLives(1);
              if (game2.pool3 != null)
              {
                game2.pool3.clear();
                game2.pool3.clearQueued();
              }
            }
            if (fourthSlot != null)
            {
              fourthSlot.placeOnSquare(grid[0][0]);
              fourthSlot.setLives(1);
              if (game2.pool4 != null)
              {
                game2.pool4.clear();
                game2.pool4.clearQueued();
              }
            }
            if (activeSlot != null) {
              applyPattern(activeSlot.square, true, activeSlot.symbolType);
            }
            timer = 0.0F;
            setupDone = true;
          }
          if (timer > 2.0F)
          {
            timer = 0.0F;
            setupDone = false;
            selectedId = 2;
          }
        }
      }
    }
  }
  
  @Override
  public final float getCellSize()
  {
    // Reports a progress fraction. In state 2 it is the share of the time limit used, so 45
    // seconds of a 90-second limit gives 0.5; the -99 setting gives a negative value. In state 9
    // it is the countdown reaching 1 at ten seconds. In every other state it is 0.
    float f = 0.0F;
    if (selectedId == 2)
    {
      if ((settings != null) && (settings.frameRate != 0.0F)) {
        f = elapsed / settings.frameRate;
      } else {
        f = 0.0F;
      }
    }
    else if (selectedId == 9) {
      f = timer / 10.0F;
    }
    return f;
  }
  
  @Override
  public final void onCompleted()
  {
    hideHud();
    // Goes straight to state 4, without the 3-second defeat delay that fail uses. The achievement
    // is given only in world 1 levels 1 and 2.
    selectedId = 4;
    game2.hud.clearTrajectory();
    if ((challenge.getWorld() == 1) && (challenge.getLevel() < 3) && (game.platformBridge != null)) {
      game.platformBridge.unlockAchievement(Flags.EARLY_DEFEAT);
    }
  }
  
  @Override
  public final void startPlaying()
  {
    if ((game2 != null) && (game2.app.platform != null) && (challenge != null))
    {
      // Sends one analytics event per unlocked power slot: a progress level of 2 reports
      // powerLevel1 and powerLevel2.
      int i = LevelProgress.getInstance().getLevel();
      if (i > 0)
      {
        game2.app.platform.trackEvent("player_setup", "start_level_" + challenge.getWorld() + "_" + challenge.getLevel(), "with_power__" + powerLevel1, 1L);
        if (i > 1)
        {
          game2.app.platform.trackEvent("player_setup", "start_level_" + challenge.getWorld() + "_" + challenge.getLevel(), "with_power__" + powerLevel2, 1L);
          if (i > 2) {
            game2.app.platform.trackEvent("player_setup", "start_level_" + challenge.getWorld() + "_" + challenge.getLevel(), "with_power__" + powerLevel3, 1L);
          }
        }
      }
    }
    if (game2.hud != null)
    {
      game2.hud.setCounter(waveTarget);
      if (activeSlot.isInteractive()) {
        game2.hud.setInteractEnabled(true);
      } else {
        game2.hud.setInteractEnabled(false);
      }
      if (activeSlot.isBlockable()) {
        game2.hud.setBlockEnabled(true);
      } else {
        game2.hud.setBlockEnabled(false);
      }
      game2.hud.setControlsVisible(true);
      GameHud.hintImage.setVisible(true);
      // World 1 levels 1 to 7 are tutorials. A listener is attached only when drawTrajectoryFrom
      // returns true. Levels 1 to 4 also reset readiness and hide the controls.
      if ((challenge != null) && (challenge.getWorld() == 1) && (challenge.getLevel() < 8))
      {
        if (challenge.getLevel() == 1)
        {
          activeSlot.resetReadiness();
          game2.hud.setControlsVisible(false);
          game2.hud.setBlockEnabled(false);
          if (game2.hud.drawTrajectoryFrom((short)1, 0.5F, (short)0)) {
            activeSlot.setListener(new RoundOneCallback(this));
          }
        }
        else if (challenge.getLevel() == 2)
        {
          activeSlot.resetReadiness();
          game2.hud.setControlsVisible(false);
          game2.hud.setBlockEnabled(false);
          if (game2.hud.drawTrajectoryFrom((short)8, 0.5F, (short)0)) {
            activeSlot.setListener(new RoundTwoCallback(this));
          }
        }
        else if (challenge.getLevel() == 3)
        {
          activeSlot.resetReadiness();
          game2.hud.setControlsVisible(false);
          game2.hud.setBlockEnabled(false);
          // Overwrites the loaded time limit, so level 3 always gets 60 seconds.
          settings.frameRate = 60.0F;
          if (game2.hud.drawTrajectoryFrom((short)14, 0.5F, (short)0)) {
            activeSlot.setListener(new RoundThreeCallback(this));
          }
        }
        else if (challenge.getLevel() == 4)
        {
          activeSlot.resetReadiness();
          game2.hud.setControlsVisible(false);
          game2.hud.setBlockEnabled(false);
          if (game2.hud.drawTrajectoryFrom((short)13, 0.5F, (short)0)) {
            activeSlot.setListener(new RoundFourCallback(this));
          }
        }
        else if (challenge.getLevel() == 5)
        {
          if (game2.hud.drawTrajectoryFrom((short)15, 0.5F, (short)1))
          {
            game2.hud.showCounter(false);
            activeSlot.setListener(new RoundFiveCallback(this));
          }
        }
        else if (challenge.getLevel() == 6)
        {
          if (game2.hud.drawTrajectoryFrom((short)12, 0.5F, (short)1))
          {
            game2.hud.showCounter(false);
            activeSlot.setListener(new TutorialCompleteListener(this));
          }
        }
        else if (challenge.getLevel() == 7)
        {
          game2.hud.showCounter(false);
          if (game2.hud.drawTrajectoryFrom((short)19, 0.5F, (short)1)) {
            activeSlot.setListener(new TutorialTurnListener(this));
          }
        }
      }
      game2.hud.showWave(wave);
      selectedId = 2;
      Assets.playMusic(Assets.gameTrack2Music, true);
    }
  }
  
  @Override
  public final void reset()
  {
    super.reset();
    // The config must be loaded and the size set before buildTiles and createBoard run. World 2
    // uses board variant 2, world 3 uses variant 3, and any other world uses variant 1.
    settings = BoardFactory.getInstance().createBoard(challenge.getWorld(), challenge.getLevel());
    setSize(settings.size);
    elapsed = 0.0F;
    speed = 1;
    idleTimer = 0.0F;
    levelFinished = false;
    wave = 1;
    resetUpdates();
    remaining = 0;
    setLockCount(0);
    spawnTime = 0.0F;
    cycles = 0;
    cascadeTimer = 0.0F;
    speed2 = settings.elapsed;
    pendingMoves = settings.musicTrack;
    waveTarget = settings.combo;
    waveProgress = 0;
    cellX = settings.timer;
    buildTiles(settings.stage, settings.moves);
    if (challenge.getWorld() != 1) {
      if (challenge.getWorld() == 2) {
        createBoard(1, 2);
      } else if (challenge.getWorld() == 3) {
        createBoard(1, 3);
      } else {
        createBoard(1, 1);
      }
    } else {
      createBoard(1, 1);
    }
    activeSlot.kills = 0;
    stats.penalties = 0;
    BoardAction.resetAll();
    applyPowers();
    // In mode 105 the slots are interactive; in mode 103 they can act but are not interactive.
    // Each slot gets one life in both modes.
    if (pendingMoves == 105)
    {
      if (firstSlot != null)
      {
        firstSlot.setLives(1);
        firstSlot.enableActing(true);
        firstSlot.setInteractive(true);
      }
      if (secondSlot != null)
      {
        secondSlot.setLives(1);
        secondSlot.enableActing(true);
        secondSlot.setInteractive(true);
      }
      if (thirdSlot != null)
      {
        thirdSlot.setLives(1);
        thirdSlot.enableActing(true);
        thirdSlot.setInteractive(true);
      }
      if (fourthSlot != null)
      {
        fourthSlot.setLives(1);
        fourthSlot.enableActing(true);
        fourthSlot.setInteractive(true);
      }
    }
    else if (pendingMoves == 103)
    {
      if (firstSlot != null)
      {
        firstSlot.setLives(1);
        firstSlot.enableActing(true);
        firstSlot.setInteractive(false);
      }
      if (secondSlot != null)
      {
        secondSlot.setLives(1);
        secondSlot.enableActing(true);
        secondSlot.setInteractive(false);
      }
      if (thirdSlot != null)
      {
        thirdSlot.setLives(1);
        thirdSlot.enableActing(true);
        thirdSlot.setInteractive(false);
      }
      if (fourthSlot != null)
      {
        fourthSlot.setLives(1);
        fourthSlot.enableActing(true);
        fourthSlot.setInteractive(false);
      }
    }
    updateRoot();
    prepareMode();
    // Draws wave 1's tiles, since wave was set to 1 above. The method ends in state 1, where only
    // tweens run until setPowers starts play.
    spawnPieces(settings);
    if (game2 != null)
    {
      if (game2.pool1 != null)
      {
        game2.pool1.clear();
        game2.pool1.clearQueued();
      }
      if (game2.pool2 != null)
      {
        game2.pool2.clear();
        game2.pool2.clearQueued();
      }
      if (game2.pool3 != null)
      {
        game2.pool3.clear();
        game2.pool3.clearQueued();
      }
      if (game2.pool4 != null)
      {
        game2.pool4.clear();
        game2.pool4.clearQueued();
      }
    }
    selectedId = 1;
  }
  
  @Override
  public final void finish()
  {
    hideHud();
    super.finish();
  }
  
  @Override
  public final void resumeBoard()
  {
    // Makes the HUD's interact and block buttons match what the active slot can do, then shows the
    // controls and counter before the base resume.
    if (activeSlot.isInteractive()) {
      game2.hud.setInteractEnabled(true);
    } else {
      game2.hud.setInteractEnabled(false);
    }
    if (activeSlot.isBlockable()) {
      game2.hud.setBlockEnabled(true);
    } else {
      game2.hud.setBlockEnabled(false);
    }
    GameHud.hintImage.setVisible(true);
    game2.hud.setControlsVisible(true);
    game2.hud.showCounter(true);
    super.resumeBoard();
  }
  
  public final void advanceLevel()
  {
    int i = challenge.getWorld();
    int j = 1 + challenge.getLevel();
    // Past level 28 the world is complete. The world-done achievement exists only for worlds 1 and
    // 2, and level 1 of the next world is marked only when that world is at most 2. For example,
    // world 1 level 28 marks (2, 1), while world 2 level 28 marks nothing. Otherwise level 5 of
    // world 1 marks (1, 6).
    if (j > 28)
    {
      if (game2.app.platformBridge != null) {
        if (challenge.getWorld() == 1) {
          game2.app.platformBridge.unlockAchievement(Flags.WORLD_ONE_DONE);
        } else if (challenge.getWorld() == 2) {
          game2.app.platformBridge.unlockAchievement(Flags.WORLD_TWO_DONE);
        }
      }
      if (i + 1 <= 2) {
        game2.app.getLevelSave().markLevelCompleted(i + 1, 1);
      }
    }
    else
    {
      game2.app.getLevelSave().markLevelCompleted(i, j);
    }
  }
}

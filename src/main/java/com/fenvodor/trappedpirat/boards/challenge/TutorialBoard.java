/*
 * Runs a single-player practice board in mode 101 with fixed settings: level-3 Bomb tiles, no
 * opponents and one life. init binds the screen and calls reset, which rebuilds the tiles and the
 * player and leaves the board in phase 1. startPlaying then shows the hint and controls and enters
 * phase 2. In phase 2, update scales time by speed2 and moves the player. Whenever kills reach
 * bonus (1 here), the level rises, cellX shrinks toward 0.75 and speed2 grows toward 2.0.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.BoardConfig;
import com.fenvodor.trappedpirat.boards.BoardFactory;
import com.fenvodor.trappedpirat.hud.GameHud;
import com.fenvodor.trappedpirat.menu.GameScreen;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.ScoreTracker;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

import java.util.ArrayList;

public final class TutorialBoard extends BaseBoard {
   
    /**
     * Mode 101 makes updatePlayer's state-2 branch call onCompleted, which here ends in phase 4.
     */
    public final void init(GameScreen screen) {
        super.configure(101, 1, screen);
        reset();
    }

    @Override
    protected final void createBoard(int tileType, int tileLevel) {
        selectedIndex = 1;
        resetUpdates();
        int nextInt = random.nextInt(this.columns);
        int nextInt2 = random.nextInt(this.rows);
        this.firstSlot = new NinjaPiece(this, (short)1, this.grid[nextInt][nextInt2], 1, 0.75f);
        this.firstSlot.setMoveListener(game2.pool1);
        if (this.firstSlot != null) {
            this.firstSlot.setSecondaryLabel(TrappedPirateGame.localize("ui.player"));
        }
        this.activeSlot = this.firstSlot;
        this.activeSlot.setSkin(game2.app.getSettings().getSelectedSkin());
    }

    @Override
    public final void update(float delta) {
        float f;
        int i;
        int i2;
        // Phases 1 and 4 only advance tweens with the raw delta; phase 2 runs the game, and any
        // other phase does nothing.
        if (selectedId == 1) {
            tweens.update(delta);
        } else if (selectedId == 2) {
            // All phase-2 work uses the scaled f; with speed2 at 0.8, a 0.0167 s frame becomes
            // about 0.0133 s.
            f = speed2 * delta;
            updateAnimations(f);
            updatePlayer(f);
            // While anything holds a lock, this frame runs neither the level-up nor the tile
            // restart.
            if (getLockCount() != 0) {
                i = 0;
                i2 = 0;
            } else if (activeSlot.kills == bonus) {
                // Level up: shorter timer and a faster game
                multiplier++;
                Assets.playSound(Assets.levelUpSound, 0.25f);
                game2.hud.showWave(multiplier);
                ScoreTracker scoreTracker = stats;
                scoreTracker.levelUps++;

                // cellX starts at settings.timer and loses 0.1 per level, so 4.0 becomes 3.9, but
                // it never drops below 0.75.
                cellX -= 0.1f;
                if (cellX < 0.75f) {
                    cellX = 0.75f;
                }
                scoreTracker = stats;
                scoreTracker.speedUps++;

                scoreTracker = stats;
                activeSlot.kills = 0;
                // speed2 climbs by 0.05 per level from 0.8, and the SPEED_UP_ON text shows only
                // while it is below 2.0; once it reaches 2.0 it stays there.
                if (speed2 < 2.0f) {
                    speed2 += 0.05f;
                    activeSlot.spawnFloatingText(eventPool.obtain().init(Event.TYPE.SPEED_UP_ON, null));
                } else {
                    speed2 = 2.0f;
                }
                game2.hud.refresh();
                int i3 = 1;
                resetUpdates();
                i2 = 1;
                i = i3;
            } else {
                i = 0;
                resetUpdates();
                i2 = 1;
            }
            int length = grid.length;
            int length2 = grid[0].length;
            for (int i4 = 0; i4 < length; i4++) {
                for (int i5 = 0; i5 < length2; i5++) {
                    // On a level-up frame, each cell with value 0 or below returns to level 0
                    // between advancePieces and finishPieces, which both run once per cell.
                    if (i != 0) {
                        advancePieces();
                        if (grid[i4][i5].getValue() <= 0) {
                            grid[i4][i5].setLevel(0, tweens, true);
                        }
                        ScoreTracker scoreTracker2 = stats;
                        finishPieces();
                    }
                    grid[i4][i5].update(f);
                }
            }
            if (i2 != 0) {
                startEffect(null);
            }
            // After a level-up, a ready player's blocked state is recomputed as in updateRoot, but
            // skeleton2 is not touched.
            if (i != 0 && this.activeSlot != null && this.activeSlot.ready) {
                if (applyPattern(this.activeSlot.square, true, this.activeSlot.symbolType) > 0) {
                    if (!this.activeSlot.unblocked) {
                        this.activeSlot.spawnFloatingText(eventPool.obtain().init(Event.TYPE.UNBLOCKED, null));
                    }
                    this.activeSlot.unblocked = true;
                } else {
                    if (this.activeSlot.unblocked) {
                        this.activeSlot.spawnFloatingText(eventPool.obtain().init(Event.TYPE.BLOCKED, null));
                    }
                    this.activeSlot.unblocked = false;
                }
                refreshBlocking();
            }
            tweens.update(f);
        } else if (selectedId == 4) {
            tweens.update(delta);
        } else {
            i = selectedId;
        }
    }

    @Override
    public final void onCompleted() {
        selectedId = 4;
    }

    @Override
    public final void startPlaying() {
        GameHud.hintImage.setVisible(true);
        game2.hud.setControlsVisible(true);
        super.startPlaying();
    }

    @Override
    public final void reset() {
        BoardFactory instance = BoardFactory.getInstance();
        BoardConfig boardConfig = new BoardConfig(instance);
        boardConfig.elapsed = 0.8f;
        boardConfig.combo = 1;
        boardConfig.timer = 4.0f;
        boardConfig.entities = new ArrayList();
        boardConfig.stage = 3;
        boardConfig.moves = 3;
        boardConfig.maxLives = -99;
        boardConfig.bonusCount = 0;
        settings = boardConfig;
        setSize(settings.size);
        tweens.killAll();
        effects.clear();
        cellX = settings.timer;
        timer = 0.0f;
        speed2 = settings.elapsed;
        buildTiles(settings.stage, settings.moves);
        createBoard(1, 1);
        updateRoot();
        prepareMode();
        multiplier = 1;
        bonus = settings.combo;
        this.activeSlot.kills = 0;
        this.activeSlot.setLives(1);
        ScoreTracker scoreTracker = this.stats;
        scoreTracker.combos = 0;
        scoreTracker.levelUps = 0;
        scoreTracker.speedUps = 0;
        scoreTracker.bonus = 0;
        // Guarded because game2 or its HUD may still be null.
        if (!(this.game2 == null || this.game2.hud == null)) {
            this.game2.hud.refresh();
        }
        // Phase 1 only advances tweens until startPlaying moves the board to phase 2.
        this.selectedId = 1;
    }
}

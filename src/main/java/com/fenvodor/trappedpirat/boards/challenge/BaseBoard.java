/*
 * Runs a challenge-style board on top of Board. It builds the tile grid from the settings' stage
 * and entity list, puts the player and zero to three automated opponents in grid corners, and
 * advances them each frame. Frame work splits three ways: updatePlayer turns a tap target from the
 * screen's pool1 into a jump, updateOpponents moves the other slots, and updateEffects2 ticks and
 * prunes the timed effects kept in dirtyCells. selectedId acts as the phase: startPlaying and
 * resumeBoard set 2, finish moves 2 to 5, and the mode-105 branch moves to 4 or 11. configure must
 * run first, since later steps read game2 and pendingMoves.
 */
package com.fenvodor.trappedpirat.boards.challenge;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.CellSpec;
import com.fenvodor.trappedpirat.hud.GameHud;
import com.fenvodor.trappedpirat.menu.GameScreen;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.SpecialPawn;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.effects2.PathRecalcEffect;
import com.fenvodor.trappedpirat.objects.effects2.BoardLockEffect;
import com.fenvodor.trappedpirat.objects.effects2.SpeedUpEffect;
import com.fenvodor.trappedpirat.objects.effects2.ShieldEffect;
import com.fenvodor.trappedpirat.objects.effects2.ShieldTargetEffect;
import com.fenvodor.trappedpirat.objects.effects2.HammerEffect;
import com.fenvodor.trappedpirat.objects.effects2.ObjectToggleEffect;
import com.fenvodor.trappedpirat.objects.effects2.TimedEffect;
import com.fenvodor.trappedpirat.objects.tiles.Pickup;
import com.fenvodor.trappedpirat.objects.tiles.Piece;
import com.fenvodor.trappedpirat.objects.tiles.Bomb;
import com.fenvodor.trappedpirat.objects.tiles.Fuse;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;
import com.fenvodor.trappedpirat.render.BoardRenderer2;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * Holds the player in firstSlot and up to three opponents in secondSlot to fourthSlot; activeSlot
 * always points at the player after createBoard.
 */
public class BaseBoard extends Board {
    /**
     * Owning screen: it supplies the HUD, the tap pool pool1, the renderer and the app, so most
     * methods fail until configure sets it.
     */
    public GameScreen game2;
    /**
     * Scratch reference used while walking dirtyCells; updateEffects2 clears it at the start of
     * each pass and reset clears it too.
     */
    private TimedEffect currentEffect;

    /**
     * Scale that subclasses apply to frame time; reset sets it to 0, so a subclass that multiplies
     * delta by it must restore it afterwards, as TutorialBoard does from settings.elapsed.
     */
    public float speed2 = 0.0f;
    // Whether the last tap picked a tile the player could jump to.
    boolean touchAccepted;
    public int ticks = 0;
   
    /**
     * Only asks the given piece to play its bomb-hit reaction; it returns nothing and reads no
     * board state.
     */
    public static void isPathClear(NinjaPiece slot) {
        slot.playBombHit();
    }

    /**
     * Stores the mode code in pendingMoves (101, 103, 104 and 105 are branched on below) and takes
     * game from the screen's app, so screen must be non-null.
     */
    public void configure(int i, int i2, GameScreen screen) {
        this.game2 = screen;
        this.pendingMoves = i;
        this.game = this.game2.app;
    }

    
    public final void setHudFlag(boolean visible, int flags) {
        game2.hud.setSlotsActive(visible, flags);
    }

    @Override
    public final boolean activateSlot(int i, boolean z, boolean z2) {
        return super.activateSlot(i, z, z2);
    }

    /**
     * Clears all four slots and puts the player in slot one at grid[columns-1][0], listening to
     * pool1. settings.bonusCount picks the opponents, each in another corner and started on
     * autoplay at settings.speedMultiplier: 1 fills slot two at grid[columns-1][rows-1], 2 adds
     * slot three at grid[0][rows-1], and 3 adds slot four at grid[0][0]. Any other count, or null
     * settings, leaves only the player.
     */
    protected void createBoard(int i, int i2) {
        this.activeSlot = null;
        this.firstSlot = null;
        this.secondSlot = null;
        this.thirdSlot = null;
        this.fourthSlot = null;
        this.selectedIndex = 1;
        resetUpdates();
        this.firstSlot = new NinjaPiece(this, (short) 1, this.grid[this.columns - 1][0], 1, 0.75f);
        this.firstSlot.setMoveListener(this.game2.pool1);
        if (this.settings != null) {
            if (this.settings.bonusCount == 0) {
                this.secondSlot = null;
                this.thirdSlot = null;
                this.fourthSlot = null;
            } else if (this.settings.bonusCount == 1) {
                // When settings.paused is set, the single opponent is a SpecialPawn built with
                // settings.frozenTurns instead of a NinjaPiece, and it is still started on
                // autoplay.
                if (!this.settings.paused) {
                    this.secondSlot = new NinjaPiece(this, (short) 2, this.grid[this.columns - 1][this.rows - 1], i2, 0.75f);
                    this.secondSlot.startAutoPlay(this, this.settings.speedMultiplier);
                } else {
                    this.secondSlot = new SpecialPawn(this.settings.frozenTurns, this, (short) 2, this.grid[this.columns - 1][this.rows - 1], i2);
                    this.secondSlot.startAutoPlay(this, this.settings.speedMultiplier);
                }
                this.thirdSlot = null;
                this.fourthSlot = null;
            } else if (this.settings.bonusCount == 2) {
                this.secondSlot = new NinjaPiece(this, (short) 2, this.grid[this.columns - 1][this.rows - 1], i2, 0.75f);
                this.secondSlot.startAutoPlay(this, this.settings.speedMultiplier);
                this.thirdSlot = new NinjaPiece(this, (short) 3, this.grid[0][this.rows - 1], i2, 0.75f);
                this.thirdSlot.startAutoPlay(this, this.settings.speedMultiplier);
                this.fourthSlot = null;
            } else if (this.settings.bonusCount == 3) {
                this.secondSlot = new NinjaPiece(this, (short) 2, this.grid[this.columns - 1][this.rows - 1], i2, 0.75f);
                this.secondSlot.startAutoPlay(this, this.settings.speedMultiplier);
                this.thirdSlot = new NinjaPiece(this, (short) 3, this.grid[0][this.rows - 1], i2, 0.75f);
                this.thirdSlot.startAutoPlay(this, this.settings.speedMultiplier);
                this.fourthSlot = new NinjaPiece(this, (short) 4, this.grid[0][0], i2, 0.75f);
                this.fourthSlot.startAutoPlay(this, this.settings.speedMultiplier);
            }
        }
        // Labels follow slot order, so opponent numbers 1 to 3 always match slots two to four.
        if (this.firstSlot != null) {
            this.firstSlot.setSecondaryLabel(TrappedPirateGame.localizeOrKeep("Player"));
        }
        if (this.secondSlot != null) {
            this.secondSlot.setSecondaryLabel(TrappedPirateGame.localizeOrKeep("Opponent ") + "1");
        }
        if (this.thirdSlot != null) {
            this.thirdSlot.setSecondaryLabel(TrappedPirateGame.localizeOrKeep("Opponent ") + "2");
        }
        if (this.fourthSlot != null) {
            this.fourthSlot.setSecondaryLabel(TrappedPirateGame.localizeOrKeep("Opponent ") + "3");
        }
        // Only the player becomes the active slot and takes the skin chosen in the app settings.
        this.activeSlot = this.firstSlot;
        this.activeSlot.setSkin(this.game2.app.getSettings().getSelectedSkin());
    }

    /**
     * Marks the slot unblocked when applyPattern, called with false, reports a positive count for
     * its square and symbol. Then every cell with a positive value is flagged highlighted; cells
     * at 0 or below are left alone. currentCell is borrowed as the loop variable and nulled
     * afterwards.
     */
    public final void isSlotReady(NinjaPiece slot) {
        if (applyPattern(slot.square, false, slot.symbolType) > 0) {
            slot.unblocked = true;
        } else {
            slot.unblocked = false;
        }
        int length = this.grid.length;
        int length2 = this.grid[0].length;
        for (int i = 0; i < length; i++) {
            for (int i2 = 0; i2 < length2; i2++) {
                this.currentCell = this.grid[i][i2];
                if (this.currentCell.getValue() > 0 && !this.currentCell.highlighted) {
                    this.currentCell.highlighted = true;
                }
            }
        }
        this.currentCell = null;
    }

    /**
     * Base frame step only advances inherited effects; subclasses override it with their phase
     * logic.
     */
    public void update(float delta) {
        updateEffects(delta);
    }

    
    /**
     * Recycles any existing grid, then fills a columns-by-rows array whose tile type follows
     * stage: 0 gives Piece, 3 gives Bomb, and 2 gives Fuse at 2.0f, each at level difficulty. The
     * first index drives y and the second drives x, so cell [c][r] sits at (offsetX + r*cellSize,
     * offsetY + c*cellSize); with cellSize 40, [2][1] lands 40 right of and 80 above the offset.
     * settings must be non-null, because the entity list is read afterwards.
     */
    protected final void buildTiles(int stage, int difficulty) {
        Tile piece;
        if (this.grid != null) {
            for (int column = 0; column < this.columns; column++) {
                for (int row = 0; row < this.rows; row++) {
                    // Each old tile goes back through recycleObject before its slot is cleared.
                    recycleObject(this.grid[column][row]);
                    this.grid[column][row] = null;
                }
            }
            this.grid = null;
        }
        this.grid = (Tile[][]) Array.newInstance(Tile.class, new int[]{this.columns, this.rows});
        for (int column = 0; column < this.columns; column++) {
            for (int row = 0; row < this.rows; row++) {
                if (stage == 0) {
                    piece = new Piece(this, column, row, difficulty);
                } else if (stage == 3) {
                    piece = new Bomb(this, column, row, difficulty);
                } else if (stage == 2) {
                    piece = new Fuse(this, column, row, difficulty, 2.0f);
                } else {
                    piece = null;
                }
                piece.setSize(this.cellSize, this.cellSize);
                piece.setOrigin(this.cellSize * 0.5f, this.cellSize * 0.5f);
                piece.setPosition(this.offsetX + ((float) row) * this.cellSize, this.offsetY + (((float) column) * this.cellSize));
                this.grid[column][row] = piece;
            }
        }
        // Replace single cells with the special tiles listed in the settings
        if (this.settings.entities != null) {
            // Each CellSpec swaps in a tile built from the one it replaces, indexed grid[y][x] to
            // match the vertical first index. Kind 1 is Pickup, 2 a Fuse at 3.0f started at once,
            // 3 Bomb and 0 Piece; other kinds are skipped, and a later spec for the same cell
            // wraps the earlier replacement.
            Iterator it = this.settings.entities.iterator();
            while (it.hasNext()) {
                CellSpec task2 = (CellSpec) it.next();
                if (task2.kind == 1) {
                    Pickup piece2 = new Pickup(this, this.grid[task2.y][task2.x]);
                    this.grid[task2.y][task2.x] = piece2;
                } else if (task2.kind == 2) {
                    Fuse piece3 = new Fuse(this, this.grid[task2.y][task2.x], 3.0f);
                    this.grid[task2.y][task2.x] = piece3;
                    piece3.start();
                } else if (task2.kind == 3) {
                    Bomb piece4 = new Bomb(this, this.grid[task2.y][task2.x]);
                    this.grid[task2.y][task2.x] = piece4;
                } else if (task2.kind == 0) {
                    Piece piece5 = new Piece(this, this.grid[task2.y][task2.x]);
                    this.grid[task2.y][task2.x] = piece5;
                }
            }
        }
        // Width spans rows and height spans columns, matching the x and y placement above.
        this.bounds.set(this.offsetX, this.offsetY, this.rows * this.cellSize, this.columns * this.cellSize);
    }

    /**
     * Walks dirtyCells from the end, so that removeIndex never shifts an entry still to be
     * visited. Exhausted effects are dropped and the rest receive delta; null entries are skipped
     * and stay in the array.
     */
    protected final void updateEffects2(float delta) {
        int i = this.dirtyCells.size;
        this.currentEffect = null;
        for (int i2 = i - 1; i2 >= 0; i2--) {
            this.currentEffect = (TimedEffect) this.dirtyCells.get(i2);
            if (this.currentEffect != null) {
                if (!this.currentEffect.isExhausted()) {
                    this.currentEffect.update(delta);
                } else {
                    this.dirtyCells.removeIndex(i2);
                    this.currentEffect = null;
                }
            }
        }
    }

    @Override
    public final void addScore(int i) {
        // The HUD is refreshed after every score change, so the displayed score never lags the
        // board.
        super.addScore(i);
        game2.hud.refresh();
    }

    /**
     * Dispatches on the active piece's state. In state 1, a pending tap from pool1 is tried only
     * while the piece is alive and ready; an accepted tap plays a sound, centres skeleton1 on the
     * tapped cell, recomputes unblocked and starts the jump. States 4 and 5 just advance the
     * piece, and state 2 ends the round according to pendingMoves.
     */
    public final void updatePlayer(float delta) {
        if (this.activeSlot.getState() == 1) {
            if (game2.pool1.isTargetSet() && !this.activeSlot.isDead() && this.activeSlot.ready) {
                Tile c = game2.pool1.getTarget();
                if (this.activeSlot.canAttack(c)) {
                    Assets.playSound(Assets.goodStaleTouchedSound, 0.1f);
                    this.touchAccepted = true;
                    Assets.skeleton1.setPosition(c.getX() + (this.cellSize * 0.5f), c.getY() + (this.cellSize * 0.5f));
                    // unblocked is judged on the current square before jumpTo is called.
                    if (applyPattern(this.activeSlot.square, false, this.activeSlot.symbolType) > 0) {
                        this.activeSlot.unblocked = true;
                    } else {
                        this.activeSlot.unblocked = false;
                    }
                    this.activeSlot.jumpTo(c);
                } else {
                    this.touchAccepted = false;
                }
            }
            this.activeSlot.update(delta);
        } else if (this.activeSlot.getState() == 5) {
            this.activeSlot.update(delta);
        } else if (this.activeSlot.getState() == 4) {
            this.activeSlot.update(delta);
        } else if (this.activeSlot.getState() == 2) {
            // Modes 103 and 101 hand off to onCompleted, which subclasses override; mode 105
            // reacts only while the phase is 2.
            if (this.pendingMoves == 103) {
                onCompleted();
            } else if (this.pendingMoves == 101) {
                onCompleted();
            } else if (this.pendingMoves == 105 && this.selectedId == 2) {
                // Every opponent scores; one reaching three kills ends the game
                boolean z = false;
                if (this.secondSlot != null) {
                    this.secondSlot.kills++;
                    if (this.secondSlot.kills == 3) {
                        this.secondSlot.playWin();
                        z = true;
                    }
                }
                if (this.thirdSlot != null) {
                    this.thirdSlot.kills++;
                    if (this.thirdSlot.kills == 3) {
                        this.thirdSlot.playWin();
                        z = true;
                    }
                }
                if (this.fourthSlot != null) {
                    this.fourthSlot.kills++;
                    if (this.fourthSlot.kills == 3) {
                        this.fourthSlot.playWin();
                        z = true;
                    }
                }
                // With no winner the timer restarts, speed rises by 1 and the phase becomes 11;
                // otherwise it becomes 4. For example, opponents at 2 and 0 kills go to 3 and 1,
                // so the first plays its win and the phase is 4.
                if (!z) {
                    this.timer = 0.0f;
                    this.speed++;
                    this.selectedId = 11;
                } else {
                    this.selectedId = 4;
                }
            }
        }
    }

    
    /**
     * For codes 21 PathRecalc, 23 BoardLock, 25 SpeedUp, 26 Shield, 31 ShieldTarget, 28
     * ObjectToggle and 27 Hammer, adds one effect unless an active effect of the same class is
     * already in dirtyCells, so a power-up never stacks. An inactive instance of that class does
     * not block a new one. All of them except ObjectToggle target the active slot.
     */
    public final void spawnEffect(int i) {
        boolean z = false;
        com.badlogic.gdx.utils.Array array = this.dirtyCells;
        int i2 = this.dirtyCells.size;
        for (int i3 = 0; i3 < i2; i3++) {
            TimedEffect effect = (TimedEffect) this.dirtyCells.get(i3);
            if (i == 21 && (effect instanceof PathRecalcEffect)) {
                if (effect.isActive()) {
                    z = true;
                }
            } else if (i == 23 && (effect instanceof BoardLockEffect)) {
                if (effect.isActive()) {
                    z = true;
                }
            } else if (i == 25 && (effect instanceof SpeedUpEffect)) {
                if (effect.isActive()) {
                    z = true;
                }
            } else if (i == 26 && (effect instanceof ShieldEffect)) {
                if (effect.isActive()) {
                    z = true;
                }
            } else if (i == 31 && (effect instanceof ShieldTargetEffect)) {
                if (effect.isActive()) {
                    z = true;
                }
            } else if (i == 28 && (effect instanceof ObjectToggleEffect)) {
                if (effect.isActive()) {
                    z = true;
                }
            } else if (i == 27 && (effect instanceof HammerEffect) && effect.isActive()) {
                z = true;
            }
        }
        if (!z) {
            TimedEffect recalculatePathEffect = null;
            if (i == 21) {
                recalculatePathEffect = new PathRecalcEffect(this, this.activeSlot);
            } else if (i == 23) {
                recalculatePathEffect = new BoardLockEffect(this, this.activeSlot);
            } else if (i == 25) {
                recalculatePathEffect = new SpeedUpEffect(this, this.activeSlot);
            } else if (i == 26) {
                recalculatePathEffect = new ShieldEffect(this, this.activeSlot);
            } else if (i == 31) {
                recalculatePathEffect = new ShieldTargetEffect(this, this.activeSlot);
            } else if (i == 28) {
                recalculatePathEffect = new ObjectToggleEffect(this);
            } else if (i == 27) {
                recalculatePathEffect = new HammerEffect(this, this.activeSlot);
            }
            this.dirtyCells.add(recalculatePathEffect);
        }
    }

    /**
     * Advances slots two to four with the unscaled delta; empty slots are skipped.
     */
    public final void updateOpponents(float delta) {
        if (this.secondSlot != null) {
            this.secondSlot.update(delta);
        }
        if (this.thirdSlot != null) {
            this.thirdSlot.update(delta);
        }
        if (this.fourthSlot != null) {
            this.fourthSlot.update(delta);
        }
    }

    @Override
    public final BoardRenderer2 createLayout() {
        return this.game2.controller;
    }

    @Override
    public float getCellSize() {
        return 0.0f;
    }

    /**
     * Hook reached from updatePlayer's state-2 branch in modes 101 and 103; it does nothing here.
     */
    protected void onCompleted() {
    }

    /**
     * Phase 2 is the one in which finish and the mode-105 branch act; ticks restarts at 0.
     */
    public void startPlaying() {
        this.selectedId = 2;
        this.ticks = 0;
    }

    /**
     * Re-evaluates whether the active piece is blocked, this time passing true to applyPattern. A
     * floating BLOCKED or UNBLOCKED event appears only when the flag flips, then refreshBlocking
     * runs. skeleton2's world transform is updated even when there is no active piece.
     */
    protected final void updateRoot() {
        Assets.skeleton2.getRootBone();
        if (this.activeSlot != null) {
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
        Assets.skeleton2.updateWorldTransform();
    }

    /**
     * Zeroes delay, lockCount and penalty, then picks the starting effect by mode. Modes 101 and
     * 104 start with null, and 103 starts with grid[columns-1][rows-1] only on world 1 level 1.
     * Mode 103 casts this to ChallengeBoard, so only that subclass may run in it; other modes
     * start nothing.
     */
    protected final void prepareMode() {
        this.delay = 0;
        this.lockCount = 0;
        this.penalty = 0;
        if (this.pendingMoves == 101) {
            startEffect(null);
        } else if (this.pendingMoves == 103) {
            ChallengeBoard board = (ChallengeBoard) this;
            if (board.challenge.getWorld() == 1 && board.challenge.getLevel() == 1) {
                startEffect(this.grid[this.columns - 1][this.rows - 1]);
            } else {
                startEffect(null);
            }
        } else if (this.pendingMoves == 104) {
            startEffect(null);
        }
    }

    @Override
    public void reset() {
        // Clears this class's own state after the inherited reset, including stats; speed2 ends at
        // 0.
        super.reset();
        this.currentEffect = null;
        this.stats.reset();
        this.speed2 = 0.0f;
        this.ticks = 0;
    }

    
    /**
     * Paired with finishPieces: every present, living slot is marked dead here, and finishPieces
     * revives every dead one. A piece that was already dead before this call therefore comes back
     * too.
     */
    public final void advancePieces() {
        if (!(this.firstSlot == null || this.firstSlot.isDead())) {
            this.firstSlot.markDead();
        }
        if (!(this.secondSlot == null || this.secondSlot.isDead())) {
            this.secondSlot.markDead();
        }
        if (!(this.thirdSlot == null || this.thirdSlot.isDead())) {
            this.thirdSlot.markDead();
        }
        if (this.fourthSlot != null && !this.fourthSlot.isDead()) {
            this.fourthSlot.markDead();
        }
    }

    public final void finishPieces() {
        if (!(this.firstSlot == null || !this.firstSlot.isDead())) {
            this.firstSlot.revive();
        }
        if (!(this.secondSlot == null || !this.secondSlot.isDead())) {
            this.secondSlot.revive();
        }
        if (!(this.thirdSlot == null || !this.thirdSlot.isDead())) {
            this.thirdSlot.revive();
        }
        if (this.fourthSlot != null && this.fourthSlot.isDead()) {
            this.fourthSlot.revive();
        }
    }

    /**
     * Acts only in phase 2, where it hides the HUD and moves to phase 5; in any other phase it
     * does nothing.
     */
    public void finish() {
        if (this.selectedId == 2) {
            hideHud();
            this.selectedId = 5;
        }
    }

    /**
     * Returns to phase 2 without zeroing ticks, unlike startPlaying.
     */
    public void resumeBoard() {
        this.selectedId = 2;
    }

    /**
     * Skipped when the screen has no HUD; the hint image is static and hidden along with the rest.
     */
    protected final void hideHud() {
        if (this.game2.hud != null) {
            this.game2.hud.setStatusVisible(false);
            this.game2.hud.setControlsVisible(false);
            this.game2.hud.setScoreVisible(false);
            this.game2.hud.setPowerIconsVisible(false);
            GameHud.hintImage.setVisible(false);
        }
    }
}

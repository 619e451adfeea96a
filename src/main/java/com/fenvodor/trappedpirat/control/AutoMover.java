/*
 * Drives a computer-controlled NinjaPiece on a board. update adds frame time while the piece is in
 * state 1, sits on a square and is ready; once that time passes a randomized delay,
 * PathPlanner.evaluateState picks a mode. Modes 1, 2 and 4 ask the planner for a path to the goal,
 * the first occupied tile or an actor, and the piece jumps to the path's first tile; mode 5 or an
 * empty path falls back to a random reachable tile, and mode 3 plays a bomb hit. A new delay is
 * drawn after every decision.
 */
package com.fenvodor.trappedpirat.control;

import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;
import com.fenvodor.trappedpirat.support.PathPlanner;

import java.util.List;
import java.util.Random;

public final class AutoMover {
    private NinjaPiece stage;
    private Board board;
    /**
     * Update time gathered since the last decision.
     */
    private float moveTimer;
    private final float moveInterval;
    private float nextMoveDelay;
    private PathPlanner pathPlanner;
    private Random random;
    /**
     * Mode returned by the most recent evaluateState call.
     */
    private int lastMove;
    /**
     * Latest planner result; moveToRandomTarget also stores its candidate list here.
     */
    private List path;

    public AutoMover(final NinjaPiece stage, final Board board, final float moveInterval) {
        this.stage = null;
        this.board = null;
        this.moveTimer = 0.0f;
        this.path = null;
        this.pathPlanner = null;
        this.random = null;
        this.lastMove = 0;
        this.stage = stage;
        this.board = board;
        this.pathPlanner = new PathPlanner(this.stage, this.board);
        this.random = new Random();
        this.moveInterval = moveInterval;
        // Drawn here so the very first decision already waits a random delay.
        this.nextMoveDelay = this.randomizeInterval();
    }

    // Somewhere between one and two move intervals
    private float randomizeInterval() {
        // With moveInterval 0.5 and nextFloat 0.4 this gives 0.5 + 0.2 = 0.7.
        return this.moveInterval + this.moveInterval * this.random.nextFloat();
    }

    public final void moveToRandomTarget() {
        // Every tile the planner counts as reachable from the current square for this piece's
        // symbol type.
        this.path = this.pathPlanner.collectReachable(this.stage.square, this.board.grid, this.stage.symbolType);
        if(this.path.size() > 0) {
            // Any candidate is equally likely; it is then looked up in board.grid as
            // [column][row].
            final int next = this.random.nextInt(this.path.size());
            this.stage.jumpTo(this.board.grid[((Tile)this.path.get(next)).column][((Tile)this.path.get(next)).row]);
        } else {
            // Its own landing counted the piece as unblocked; with nowhere to go it is blocked now,
            // so the board can tell when no piece can move.
            this.board.refreshBlocking();
        }
    }

    public final void update(final float n) {
        // Only a piece in state 1 on a square acts, and time passed while ready is false does not
        // count toward the delay.
        if(this.stage.getState() == 1 && this.stage.square != null) {
            if(this.stage.ready) {
                this.moveTimer += n;
            }

            // Decide the next move once the randomized delay has passed
            if(this.moveTimer > this.nextMoveDelay) {
                // Resetting to zero drops any overshoot: a timer of 0.75 against a delay of 0.7
                // restarts from 0, not 0.05.
                this.moveTimer = 0.0f;
                this.lastMove = 0;
                // Values 1, 2, 4 and 5 lead to a jump, 3 to a bomb hit, and any other value only
                // draws a new delay.
                this.lastMove = this.pathPlanner.evaluateState();
                if(this.lastMove == 1 || this.lastMove == 2 || this.lastMove == 4 || this.lastMove == 5) {
                    if(this.lastMove == 1) {
                        this.path = this.pathPlanner.findPathToGoal(this.stage.square, this.board.grid, this.stage.symbolType);
                    }
                    else if(this.lastMove == 2) {
                        this.path = this.pathPlanner.findPathToFirstOccupied(this.stage.square, this.board.grid, this.stage.symbolType);
                    }
                    else if(this.lastMove == 4) {
                        this.path = this.pathPlanner.findPathToActor(this.stage.square, this.board.grid, this.stage.symbolType);
                    }
                    else if(this.lastMove == 5) {
                        // Mode 5 builds no path, so it always ends in a random move below.
                        this.path = null;
                    }

                    // Only the path's first tile is used; the path is recomputed at the next
                    // decision.
                    if(this.path != null && this.path.size() > 0) {
                        this.stage.jumpTo(this.board.grid[((Tile)this.path.get(0)).column][((Tile)this.path.get(0)).row]);
                    }
                    else if(this.path == null || this.path.size() == 0) {
                        this.moveToRandomTarget();
                    }
                }
                else if(this.lastMove == 3) {
                    this.stage.playBombHit();
                }

                // Redrawn after every decision, including mode 3 and unmatched modes.
                this.nextMoveDelay = this.randomizeInterval();
            }
        }

    }

}

/*
 * A stationary enemy that watches the board's active piece and fires flames at it. Once 2 seconds
 * of scanning have passed, it checks on every frame whether the piece shares its row or column.
 * When the piece lines up, the archer remembers that piece's square, plays "open" followed by a
 * directional attack animation, and enters phase 2. ArcherListener calls strike when the attack
 * animation fires an event with an int from 1 to 4, which puts a flame from the flame pool on each
 * remembered square and empties the list. When the attack animation completes, the listener sets
 * phase back to 1 and zeroes the timer, so scanning starts over. place must run after construction
 * or reset to set the tile and start the appearance effect.
 */
package com.fenvodor.trappedpirat.objects.actors;

import com.badlogic.gdx.utils.Array;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.effects.Creature;
import com.fenvodor.trappedpirat.objects.effects.Timed;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

public final class ArcherEnemy extends BoardObject {
    /**
     * ArcherListener also reads and writes this field. update only scans while it is 1, and any
     * other value makes isBlocking return true.
     */
    int phase = 1; //1 scanning view, 2 shooting, 5 paused

    short attackDir = 0; //0 none, 1 down, 2 up, 3 left, 4 right
    private float attackSpeed = 1f;
    /**
     * Seconds spent scanning. It is not zeroed when no piece lines up, so once past 2 seconds the
     * scan runs on every frame until a target appears.
     */
    float timer = 0f;
    /**
     * Squares (Tile) queued by update for the next strike. At most one is added per attack,
     * because update leaves phase 1 right after adding it.
     */
    private final Array targets = new Array(12);
    private final ArcherListener listener;

    public ArcherEnemy(Board board) {
        // Kind 2, with an overlay, so activate will play the appearance effect.
        super((short) 2, board, Assets.lanceFlammeSkeleton, true);
        this.listener = new ArcherListener(this); //keeps an handler on the enemy to work on
        this.setLayer(BoardObject.BEHIND);
        // The listener receives this skeleton's animation events and completions.
        animState.addListener(listener);
    }

    @Override
    public final int getColumn() {
        return tile.column;
    }

    public final ArcherEnemy place(int column, int row) {
        super.activate();
        // Out-of-range coordinates or a missing grid leave tile as it was (null after reset), and
        // the scan in update requires a non-null tile.
        if (board.grid != null && row < board.rows && row >= 0 && column < board.columns && column >= 0) {
            tile = board.grid[column][row];
            // The skeleton origin goes to the centre of the cell.
            setPosition(tile.getX() + board.cellSize * 0.5f, tile.getY() + board.cellSize * 0.5f);
            timer = 0f;
        }
        return this;
    }

    @Override
    public final void update(float deltaTime) {
        if (phase != PAUSED) {
            super.update(deltaTime);

            if (phase == 1) {
                timer += deltaTime;
                if (timer > 2.0f) {
                    final NinjaPiece active = board.activeSlot;
                    attackDir = 0;
                    // A piece counts only if it shares exactly one coordinate with the archer: the
                    // same column or the same row, but not the same square.
                    if (tile != null && active != null && active.square != null && active.ready &&  //no skewed positions
                            (active.square.column == tile.column || active.square.row == tile.row) &&
                            !(active.square.column == tile.column && active.square.row == tile.row)) {
                        // Example: an archer at column 2 row 3 and a piece at column 2 row 5 give
                        // attackDir 4 and "attak_right". A piece at column 4 row 3 gives attackDir
                        // 2 and "attak_up".
                        if (active.square.column == tile.column) {
                            if (active.square.row > tile.row) {
                                attackDir = 4;
                            } else if (active.square.row < tile.row) {
                                attackDir = 3;
                            }
                        } else if (active.square.row == tile.row) {
                            if (active.square.column > tile.column) {
                                attackDir = 2;
                            } else if (active.square.column < tile.column) {
                                attackDir = 1;
                            }
                        }
                    }

                    if (attackDir != 0) {
                        targets.add(active.square);
                        phase = 2;
                        // The attack animation is queued to play right after "open" on track 0.
                        // Only its completion, seen by ArcherListener, returns the archer to
                        // scanning.
                        animState.setAnimation(0, "open", false); //trigger stuffs
                        if(attackDir == 1) { //down out
                            animState.addAnimation(0, "attak_down", false, 0f);
                        }
                        else if(attackDir == 2) { //up out
                            animState.addAnimation(0, "attak_up", false, 0f);
                        }
                        else if(attackDir == 4) { //left to right
                            animState.addAnimation(0, "attak_right", false, 0f);
                        }
                        else if(attackDir == 3) { //right to left
                            animState.addAnimation(0, "attak_left", false, 0f);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean isBlocking() {
        return phase != 1; //not looking to trigger flamm if scanning
    }

    @Override
    public final int getCategory() {
        return 2;
    }

    /**
     * Called from an animation event. With tile type 11 it only makes each target's occupant
     * vanish. Any other non-zero type calls recycleObject on the square before launching the
     * flame. Type 0 launches the flame directly.
     */
    public final void strike() {
        Tile square;
        for (int i = 0, t = targets.size; i < t; i++) {
            square = (Tile) targets.get(i);
            if (square != null) {
                // Whatever the square held, the flame's Timed effect replaces the square's effect.
                // It is launched with the board size and attackSpeed, which nothing here changes
                // from 1.
                if (square.type != 0) { //not empty
                    if (square.type == 11) {
                        if (square.getEffect() != null) {
                            ((Creature) square.getEffect()).disappear(false);
                        }
                    } else {
                        board.recycleObject(square); //kill a square
                        Assets.playSound(Assets.launchFlamShootSound, 1.0f);
                        square.setEffect(((Timed) board.flamePool.obtain()).launch(board.size, square, attackSpeed * 1.0f));
                    }
                } else {
                    Assets.playSound(Assets.launchFlamShootSound, 1.0f);
                    square.setEffect(((Timed) board.flamePool.obtain()).launch(board.size, square, attackSpeed * 1.0f));
                }
            }
        }
        // Clearing means each queued square fires once, and a later event in the same animation
        // finds the list empty.
        targets.clear();
    }

    @Override
    public final void reset() {
        // Returns the archer to scanning with no queued targets. The base reset clears tile and
        // the tracks, so place must run again before use.
        super.reset();
        phase = 1; //scanning mode
        attackSpeed = 1f;
        timer = 0f;
        attackDir = 0;
        targets.clear();
    }
}

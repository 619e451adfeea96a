/*
 * Enemy that slides along one axis, bounces at the board bounds, and strikes pieces under it while
 * VISIBLE. place sets the tile, the direction and the level-based speed. Movement starts only
 * after setIdle sets phase to 1. While moving, it also plays a rustling sound once per interval.
 */
package com.fenvodor.trappedpirat.objects.actors;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.support.GameHelpers;

public final class WanderingEnemy extends BoardObject {
    private int phase = 0; //0 waiting, 1 moving
    /**
     * Signed speed along the current axis, recomputed each frame from step and direction.
     */
    private float velocity = 0f;
    /**
     * Distance per second, equal to timeScale cells.
     */
    private float step = 0f;
    private float timeScale = 1f; //scale for the animation
    private float interval = 1.8f; //setting for animation time
    /**
     * Starts at 1.0, so the first rustle comes interval minus 1.0 seconds after movement begins;
     * for example, 0.8 seconds at level 2.
     */
    private float elapsed = 1.0f; //to keep track of pulses

    public WanderingEnemy(Board board) {
        super((short) 0, board, Assets.bucheSkeleton, true);
    }

    @Override
    public final int getColumn() {
        return tile.column;
    }

    public final WanderingEnemy place (int column, int row, short facing, int level) {
        super.activate();
        this.level = level;
        if (board.grid != null && row < board.rows && row >= 0 && column < board.columns && column >= 0) {
            tile = board.grid[column][row];
            this.direction = facing;
            setPosition(tile.getX() + board.cellSize/2.0f, tile.getY() + board.cellSize/2.0f);
            // Levels 1, 2 and 3 give animation time scales of 0.5, 1 and 1.5; other levels give 1.
            if(level == 1) {
                timeScale = 0.5f;
            }
            else if(level == 2) {
                timeScale = 1f;
            }
            else if(level== 3) {
                timeScale = 1.5f;
            }
            else {
                timeScale = 1f;
            }
            // Example: level 3 moves 1.5 cells per second and rustles every 1.8 / 1.5 = 1.2
            // seconds.
            step = timeScale * board.cellSize; //rescale velocity to level
            // interval is divided from its current value, so this relies on reset having restored
            // 1.8 before each place.
            interval = interval * (1/timeScale); //rescale interval to level.
            if(direction == 4) {
                animState.setAnimation(0, "buch_up", true);
            }
            else if(direction == 0) {
                animState.setAnimation(0, "buch_down", true);
            }
            else if(direction == 6) {
                animState.setAnimation(0, "buch_droite", true);
            }
            else if(direction == 2) {
                animState.setAnimation(0, "buch_gauche", true);
            }
            // The animation speed follows the level along with the movement speed.
            animState.setTimeScale(timeScale);
        }
        return this;
    }

    @Override
    public final void update(float deltaTime) {
        if (state != BoardObject.PAUSED) {
            super.update(deltaTime);

            if (phase == 1) {
                elapsed += deltaTime; //this is the period of the wandering bush.
                if (elapsed > interval) {
                    Assets.playSoundPan(Assets.bushRustlingSound, 0.25f, timeScale);
                    // Subtracting interval instead of zeroing keeps the leftover time, so the
                    // pulses stay evenly spaced.
                    this.elapsed = this.elapsed - interval;
                }
                // Direction 4 is +y, 0 is -y, 6 is +x and 2 is -x.
                if (direction == 4 || direction == 0) { //always vertical.
                    if(direction == 4) {
                        this.velocity = 1 * step; //if facing upwards, +y
                    }
                    else if(direction == 0) {
                        this.velocity = -1 * step; //if facing down, -y
                    }
                    this.setY(this.getY() + velocity * deltaTime);
                    // The bounce is tested after moving, so the actor can pass the bound by one
                    // frame's movement before turning back.
                    if (this.getY() + 0.0f < board.bounds.y) {
                        direction = 4;
                        animState.setAnimation(0, "buch_up", true);
                    }
                    if (this.getY() + 0.0f > board.bounds.y + board.bounds.height) {
                        direction = 0;
                        animState.setAnimation(0, "buch_down", true);
                    }
                } else if (direction == 6 || direction == 2) {
                    //else, moving horizontally
                    if(direction == 6) {
                        this.velocity = 1 * step; //if facing right, +x
                    }
                    else if(direction == 2) {
                        this.velocity = -1 * step; //if facing left, -x
                    }
                    this.setX(this.getX() + velocity * deltaTime);
                    if (this.getX() + 0.0f < board.bounds.x) {
                        direction = 6;
                        animState.setAnimation(0, "buch_droite", true);
                    }
                    if (this.getX() + 0.0f > board.bounds.x + board.bounds.width) {
                        direction = 2;
                        animState.setAnimation(0, "buch_gauche", true);
                    }
                }
                // Strikes only after the appearance effect has finished, and not while vanishing.
                if (state == BoardObject.VISIBLE) {
                    GameHelpers.strikePiecesUnder(this, board);
                }
            }
        }
    }

    @Override
    protected final void setIdle() {
        // setIdle is what starts the movement.
        super.setIdle();
        phase = 1; //moving
    }

    @Override
    public final void reset() {
        // Restores the speed defaults, including the interval that place divides.
        super.reset();
        phase = 0; //0 waiting, 1 moving
        velocity = 0f;
        step = 0f;
        timeScale = 1f; //scale for the animation
        interval = 1.8f; //setting for animation time
        elapsed = 1f;
    }
}

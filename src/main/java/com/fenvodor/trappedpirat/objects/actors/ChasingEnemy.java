/*
 * Enemy that waits, dashes up to three cells in a straight line, turns to a new direction, and
 * waits again. phase cycles from 2 (waiting) to 1 (dashing) to 3 (turning) and back. update plans
 * the dash after 4 seconds and starts a movement tween with an ArrivalCallback. That callback sets
 * the landing square and starts a turn tween with a TurnCallback, which commits the new direction
 * and returns to phase 2. On each frame while VISIBLE, pieces under the enemy are struck.
 */
package com.fenvodor.trappedpirat.objects.actors;

import aurelienribon.tweenengine.Tween;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.support.GameHelpers;

public class ChasingEnemy extends BoardObject {
    /**
     * The turn target chosen by ArrivalCallback. It becomes direction only when the turn ends.
     */
    short facing;
    public int phase = 2; //1 moving, 3 turning, 2 sniffing the air for pray
    /**
     * Seconds per cell of a dash, set from level in place.
     */
    private float stepDuration = 1f;
    /**
     * Seconds spent waiting in phase 2. TurnCallback zeroes it.
     */
    float waitTimer = 0f;
    Tween tween = null;
    /**
     * Destination square of the current dash. ArrivalCallback copies it into tile on arrival.
     */
    Tile target = null;

    public ChasingEnemy(Board board) {
        super((short) 1, board, Assets.tazNinjaSkeleton, true);
    }

    @Override
    public final int getColumn() {
        return tile.column;
    }

    public final ChasingEnemy place(int column, int row, short facing, int level) {
        super.activate();
        this.level = level;
        // Invalid coordinates skip all setup, leaving tile, speed and animation as they were.
        if (board.grid != null && row < board.rows && row >= 0 && column < board.columns && column >= 0) {
            tile = board.grid[column][row];
            setPosition(tile.getX() + board.cellSize * .5f, tile.getY() + board.cellSize * .5f);
            // Levels 1, 2 and 3 give 0.5, 0.25 and 0.1 seconds per cell; any other level gives 1
            // second.
            if(this.level == 1) {
                stepDuration = 0.5f;
            }
            else if(this.level== 2) {
                stepDuration = 0.25f;
            }
            else if(this.level == 3) {
                stepDuration = 0.1f;
            }
            else {
                stepDuration = 1f;
            }
            this.direction = facing;
            // Directions 0 and 4 move along the column index, and 6 and 2 along the row index.
            // Direction 6 plays the side animation flipped and 2 plays it unflipped.
            if(direction == 0) {
                animState.setAnimation(0, "down", true);
            }
            else if(direction == 4) {
                animState.setAnimation(0, "up", true);
            }
            else if(direction == 6) {
                if(!skeleton.getFlipX()) {
                    skeleton.setFlipX(true);
                }
                animState.setAnimation(0, "left_right", true);
            }
            else if(direction == 2) {
                if(skeleton.getFlipX()) {
                    skeleton.setFlipX(false);
                }
                animState.setAnimation(0, "left_right", true);
            }
        }
        return this;
    }

    @Override
    public final void update(float deltaTime) {
        if (state != PAUSED) {
            super.update(deltaTime);

            if(state == VISIBLE) {
                // Each hit restores the setup pose and scale before playing "attak" once, so bones
                // posed by the looping animation do not carry over. This check runs in every
                // phase.
                if(GameHelpers.strikePiecesUnder(this, board)) {
                    skeleton.setToSetupPose();
                    skeleton.getRootBone().setScale(this.scale, this.scale);
                    animState.setAnimation(0, "attak", false);
                    Assets.playSound(Assets.dasherSlashSound, 1.0f);
                }
            }

            // Phase 3 (turning) does nothing here; only phase 2 counts time.
            if(phase != 1) { //tweening is active for target shot
                if (phase == 2) {
                    waitTimer += deltaTime;
                    if (waitTimer > 4.0f) {
                        // The timer is zeroed before planning, so a plan that finds no tile or
                        // target waits another 4 seconds.
                        waitTimer = 0f;
                        //shoot its shot
                        if (tile != null) {
                            int row = 0, column = 0, distance = 0;
                            // Example: at column 1 facing 0, column = 1 - 3 = -2 is clamped to 0
                            // and distance is 1. On column 0, distance would be 0 and the dash
                            // would be a zero-length tween.
                            if (direction == 0) { //down
                                column = this.tile.column - 3;
                                if (column < 0) {
                                    column = 0;
                                }
                                row = tile.row;
                                distance = tile.column - column; //number of cells travelled
                                skeleton.setToSetupPose();
                                skeleton.getRootBone().setScale(this.scale, this.scale);
                                animState.setAnimation(0, "down", true);
                            } else if (direction == 4) { //up
                                column = this.tile.column + 3;
                                if (column > board.columns - 1) {
                                    column = board.columns - 1;
                                }
                                row = tile.row;
                                distance = column - tile.column;
                                skeleton.setToSetupPose();
                                skeleton.getRootBone().setScale(this.scale, this.scale);
                                animState.setAnimation(0, "up", true);
                            } else if (direction == 6) { //right
                                row = tile.row + 3;
                                if (row > board.rows - 1) {
                                    row = board.rows - 1;
                                }
                                distance = row - tile.row;
                                column = tile.column;
                                skeleton.setToSetupPose();
                                skeleton.getRootBone().setScale(this.scale, this.scale);
                                if (!skeleton.getFlipX()) {
                                    skeleton.setFlipX(true);
                                }
                                animState.setAnimation(0, "left_right", true);
                            } else if (direction == 2) { //left
                                row = tile.row - 3;
                                if (row < 0) {
                                    row = 0;
                                }
                                distance = tile.row - row;
                                column = tile.column;
                                skeleton.setToSetupPose();
                                skeleton.getRootBone().setScale(this.scale, this.scale);
                                if (skeleton.getFlipX()) {
                                    skeleton.setFlipX(false);
                                }
                                animState.setAnimation(0, "left_right", true);
                            }

                            // grid is indexed column first, and the clamping above keeps both
                            // indexes inside the board.
                            target = board.grid[column][row]; //fetch resting place
                            if (target != null) {
                                // The type 1 tween moves to the target cell's centre in
                                // stepDuration times distance seconds; for example, 3 cells at
                                // level 2 take 0.75 seconds.
                                this.tween = Tween.to(this, 1, stepDuration * distance)
                                        .target(target.getX() + board.cellSize * .5f,
                                                target.getY() + board.cellSize * .5f)
                                        .setCallback(new ArrivalCallback(this));

                                board.tweens.add(this.tween);
                                // Phase 1 stops update from planning again until ArrivalCallback
                                // takes over.
                                phase = 1;
                                Assets.playSound(Assets.dasherMovingSound, 1.0f);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected final void setIdle() {
        super.setIdle();
        phase = 2; //idle is sniffing out for pray
    }

    @Override
    public void reset() {
        // Drops the tween and target references along with the timers. The base class resets
        // direction to 6.
        super.reset();
        phase = 2; //1 moving, 3 turning, 2 sniffing the air for pray
        facing = 0;
        stepDuration = 1f;
        waitTimer = 0f;
        tween = null;
        target = null;
    }
}

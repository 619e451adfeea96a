/*
 * A board object that chases the active piece and attacks on a repeating cycle. moveToTile places
 * it at the centre of a grid cell and scales both its step length and its animation rate by level.
 * While state2 is 0, update() waits briefly and then queues "vol", "prepar" and "attak". While
 * state2 is 1 or 2, it steps toward the active slot's root bone. GhostAnimListener shares state2
 * and timer and moves state2 on as each animation completes. reset() returns the cycle to its
 * waiting start.
 */
package com.fenvodor.trappedpirat.objects.actors;

import com.badlogic.gdx.math.Vector2;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;

public class GhostAttacker extends BoardObject {
    private float speedScale = 1.0f;
    /**
     * Stage of the attack cycle: 0 waits, 1 plays "vol", 2 plays "prepar" and 3 plays "attak". It
     * is written here and by GhostAnimListener.
     */
    public int state2 = 0;
    float timer = 0.0f;
    private Vector2 direction2 = new Vector2();
    private float moveSpeed = 0.0f;
    private double angle = 0.0d;
    private float targetX = 0.0f;
    private float targetY = 0.0f;

    @Override
    public final int getColumn() {
        return 0;
    }

    public GhostAttacker(Board board) {
        super((short) 3, board, Assets.satueSkeleton, true);
        this.animState.addListener(new GhostAnimListener(this));
    }

    public final GhostAttacker moveToTile(int i, int i2, int i3) {
        super.activate();
        this.level = i3;
        // With no grid or an out-of-range cell, position, tile and speed stay as they were, but
        // activate() and the level still apply.
        if (this.board.grid != null && i2 < this.board.rows && i2 >= 0 && i < this.board.columns && i >= 0) {
            this.tile = this.board.grid[i][i2];
            this.setPosition(this.tile.getX() + (this.board.cellSize * 0.5f), this.tile.getY() + (this.board.cellSize * 0.5f));
            switch (this.level) {
                case 1:
                    this.speedScale = 1.0f;
                    break;
                case 2:
                    this.speedScale = 1.25f;
                    break;
                case 3:
                    this.speedScale = 1.5f;
                    break;
                default:
                    this.speedScale = 1.0f;
                    break;
            }
            // Example: level 2 gives speedScale 1.25 and a step of 2.5 units. The step is not
            // multiplied by the frame time f, so the ghost moves that far on every update call.
            this.moveSpeed = this.speedScale * 2.0f;
            this.animState.setTimeScale(this.speedScale);
        }
        return this;
    }

    @Override
    public final void update(float f) {
        super.update(f);
        if (this.state != 5) {
            if (this.state2 == 0) {
                this.timer += f;
                // The wait grows with level: level 1 needs more than 0.1 s, and level 3 needs more
                // than 0.15 s.
                if (this.timer > 0.1f * this.speedScale) {
                    this.timer = 0.0f;
                    // The three animations are chained on track 0 with no delay, and their
                    // completions drive state2 from 1 through 3.
                    this.animState.setAnimation(0, "vol", false);
                    this.animState.addAnimation(0, "prepar", false, 0.0f);
                    this.animState.addAnimation(0, "attak", false, 0.0f);
                    this.state2 = 1;
                }
            } else if (this.state2 == 1 || this.state2 == 2) {
                if (this.board.activeSlot != null && this.board.activeSlot.getState() == 1) {
                    this.angle = Math.atan2(this.board.activeSlot.rootBone.getY() - getY(), this.board.activeSlot.rootBone.getX() - getX());
                    // The step points straight at the target. Example: a target directly to the
                    // right gives angle 0 and direction (moveSpeed, 0).
                    this.direction2.set(this.moveSpeed * ((float) Math.cos(this.angle)), this.moveSpeed * ((float) Math.sin(this.angle)));
                    // A component of 0.01 or less leaves that axis alone.
                    if (Math.abs(this.direction2.x) > 0.01d) {
                        this.targetX = getX() + this.direction2.x;
                        setX(this.targetX);
                    }
                    if (Math.abs(this.direction2.y) > 0.01d) {
                        this.targetY = getY() + this.direction2.y;
                        setY(this.targetY);
                    }
                }
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        this.speedScale = 1.0f;
        this.state2 = 0;
        this.timer = 0.0f;
    }
}

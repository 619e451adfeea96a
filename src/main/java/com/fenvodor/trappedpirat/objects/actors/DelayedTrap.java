/*
 * Trap that, after a level-dependent delay, picks a free square, plays its drop animation there,
 * and lets TrapAnimationListener lay a FuseBomb on it. When the animation finishes, the listener
 * clears the square and the countdown starts again. Phase 0 counts down and phase 1 waits for the
 * animation.
 */
package com.fenvodor.trappedpirat.objects.actors;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.support.GameHelpers;

public final class DelayedTrap extends BoardObject {
    public int phase = 0; //0: waiting, 1: triggered

    float timer = 0f;
    private float delay;

    public DelayedTrap(Board board) {
        super((short) 4, board, Assets.bombermanSkeleton, false);
        animState.addListener(new TrapAnimationListener(this, board));
    }

    @Override
    public final int getColumn() {
        // Returns 0 while no square is chosen.
        return tile == null? 0: tile.column;
    }

    public final DelayedTrap setDelay(int level){
        // Without an overlay, activate only applies the board scale.
        super.activate();
        // Level 3 gives 2.5 seconds, level 1 gives 10, and anything else gives 5.
        if(level == 3) {
            delay = 2.5f;
        }
        else if(level == 1) {
            delay = 10.0f;
        }
        else  {
            delay = 5.0f;
        }
        return this;
    }

    @Override
    public final void update(float deltaTime) {
        // The base update runs even while paused, so the body keeps animating; only the countdown
        // stops.
        super.update(deltaTime);
        if (state != BoardObject.PAUSED &&  phase == 0) {
            timer += deltaTime;
            // A square is looked up on every frame that none is held, before the delay expires.
            if(tile == null) {
                tile = GameHelpers.findFreeTile(board, 3);
            }
            if (timer > delay) {
                if (tile != null) {
                    // The square is checked again at the deadline in case it has filled. If so,
                    // the trap drops it and restarts the full delay.
                    if(tile.type == 0) {
                        Assets.playSound(Assets.bombermanArriveSound, 1.0f);
                        phase = 1; //triggered
                        skeleton.setX(tile.getX() + board.cellSize * 0.5f);
                        // The body sits 0.35 cell above the cell centre.
                        skeleton.setY(tile.getY() + board.cellSize * 0.5f + board.cellSize * 0.35f);
                        animState.setAnimation(0, "animation", false); //trigger stuffs
                    }
                    else {
                        tile = null;
                        timer = 0f;
                    }
                }
                else {
                    // With no free square at the deadline, the delay restarts.
                    phase = 0;
                    timer = 0f;
                }
            }
        }
    }

    @Override
    public final boolean isBlocking() {
        return state == BoardObject.OVERLAY;
    }

    @Override
    public final int getCategory() {
        return 1;
    }

    @Override
    public final void reset () {
        super.reset();
        phase = 0;
        timer = 0f;
    }
}

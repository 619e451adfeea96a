/*
 * Listener for a DelayedTrap's body animation. An event with int 0 sets a FuseBomb from the lock
 * pool as the effect of the trap's chosen square. Completion of "animation" sends the trap back to
 * counting down with no square.
 */
package com.fenvodor.trappedpirat.objects.actors;

import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.objects.effects.FuseBomb;

final class TrapAnimationListener extends AnimationState.AnimationStateAdapter {
    private DelayedTrap trap;
    private Board board;

    TrapAnimationListener(DelayedTrap eventTarget, Board referee) {
        trap = eventTarget;
        board = referee;
    }

    @Override
    public final void complete(final TrackEntry entry) {
        if(trap.animState.getCurrent(0).getAnimation().getName().equals("animation")) {
            trap.phase = 0;//ready to be triggered again.
            trap.timer = 0f;
            // Clearing tile makes update look for a new square.
            trap.tile = null;
        }
    }

    @Override
    public final void event (final TrackEntry entry, Event event) {
        // Uses trap.tile as it was when the trap triggered; other event ints are ignored.
        if(event.getInt() == 0) {
            trap.tile.setEffect(((FuseBomb) board.lockPool.obtain()).setup(board.size, trap.tile, 0, true, false, 8));
        }
    }
}

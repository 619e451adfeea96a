/*
 * Pool of Creature objects for one board, whose free list starts with room for two entries.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.objects.effects.Creature;

final class BoardSegmentPool extends Pool {
    private Board board;

    BoardSegmentPool(final Board board, final int n) {
        // Two is the free list's initial capacity; more can still be created.
        super(2);
        this.board = board;
    }

    @Override
    protected final Object newObject() {
        return new Creature(this.board);
    }
}

/*
 * Pool that creates DelayedTrap actors for one board; obtain hands back a freed trap before
 * building a new one.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.objects.actors.DelayedTrap;

final class BoardPickupPool extends Pool {
    private Board board;

    BoardPickupPool(final Board board) {
        this.board = board;
    }

    @Override
    protected final Object newObject() {
        return new DelayedTrap(this.board);
    }
}

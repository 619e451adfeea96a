/*
 * Pool that creates FuseBomb objects for one board; obtain hands back a freed bomb before building
 * another.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.objects.effects.FuseBomb;

final class BoardTokenPool extends Pool {
    private Board board;

    BoardTokenPool(final Board board) {
        this.board = board;
    }

    @Override
    protected final Object newObject() {
        return new FuseBomb(this.board);
    }
}

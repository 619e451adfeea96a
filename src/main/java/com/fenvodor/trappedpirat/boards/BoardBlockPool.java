/*
 * Pool that builds Timed objects for the board given at construction; obtain reuses a freed object
 * before building another.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.objects.effects.Timed;

final class BoardBlockPool extends Pool {
    private Board board;

    BoardBlockPool(final Board board) {
        this.board = board;
    }

    @Override
    protected final Object newObject() {
        return new Timed(this.board);
    }
}

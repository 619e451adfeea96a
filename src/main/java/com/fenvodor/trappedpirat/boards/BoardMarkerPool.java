/*
 * Pool that creates Blast effects for one board; obtain hands back a freed effect before building
 * a new one.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.objects.effects.Blast;

final class BoardMarkerPool extends Pool {
    private Board board;

    BoardMarkerPool(final Board board) {
        this.board = board;
    }

    @Override
    protected final Object newObject() {
        return new Blast(this.board);
    }
}

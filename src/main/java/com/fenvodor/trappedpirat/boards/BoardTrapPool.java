/*
 * Pool that creates GhostAttacker actors for one board; obtain hands back a freed actor before
 * building a new one.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.objects.actors.GhostAttacker;

final class BoardTrapPool extends Pool {
    private Board board;

    BoardTrapPool(final Board board) {
        this.board = board;
    }

    @Override
    protected final Object newObject() {
        return new GhostAttacker(this.board);
    }
}

/*
 * Pool of EventCallback objects, each built with the board's eventPool and a reference to this
 * pool it came from.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.tween.EventCallback;

final class BoardEntityPool extends Pool {
    private Board board;

    BoardEntityPool(final Board board) {
        this.board = board;
    }

    @Override
    protected final Object newObject() {
        return new EventCallback(this.board.eventPool, this);
    }
}

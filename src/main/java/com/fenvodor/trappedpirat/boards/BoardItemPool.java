/*
 * Pool of ChakraBoostEffect objects for one board; obtain hands back a freed effect before
 * building a new one.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.objects.effects.ChakraBoostEffect;

final class BoardItemPool extends Pool {
    private Board board;

    BoardItemPool(final Board board) {
        this.board = board;
    }

    @Override
    protected final Object newObject() {
        return new ChakraBoostEffect(this.board);
    }
}

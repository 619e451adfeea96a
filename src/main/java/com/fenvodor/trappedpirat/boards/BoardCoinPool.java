/*
 * Pool that creates ChasingEnemy actors for one board; obtain hands back a freed actor before
 * building a new one.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.objects.actors.ChasingEnemy;

final class BoardCoinPool extends Pool {
    private Board board;

    BoardCoinPool(final Board board) {
        this.board = board;
    }

    @Override
    protected final Object newObject() {
        return new ChasingEnemy(this.board);
    }
}

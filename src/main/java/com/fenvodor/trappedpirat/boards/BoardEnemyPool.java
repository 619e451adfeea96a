/*
 * Pool that creates ArcherEnemy actors for one board; obtain hands back a freed actor before
 * building a new one.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.objects.actors.ArcherEnemy;

final class BoardEnemyPool extends Pool {
    private Board board;

    BoardEnemyPool(final Board board) {
        this.board = board;
    }

    @Override
    protected final Object newObject() {
        return new ArcherEnemy(this.board);
    }
}

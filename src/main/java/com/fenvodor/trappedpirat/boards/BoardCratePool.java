/*
 * Pool that creates WanderingEnemy actors for one board; obtain hands back a freed actor before
 * building a new one.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.objects.actors.WanderingEnemy;

final class BoardCratePool extends Pool {
    private Board board;

    BoardCratePool(final Board board) {
        this.board = board;
    }

    @Override
    protected final Object newObject() {
        return new WanderingEnemy(this.board);
    }
}

/*
 * Pool that creates PointsEffect objects for one board; obtain hands back a freed effect before
 * building a new one.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.objects.effects.PointsEffect;

final class BoardGroupPool extends Pool {
    private Board board;

    BoardGroupPool(final Board board) {
        this.board = board;
    }

    @Override
    protected final Object newObject() {
        return new PointsEffect(this.board);
    }
}

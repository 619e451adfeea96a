/*
 * Pool of AnimatedObject instances drawn with the bandeVagueSkeleton asset, whose free list starts
 * with room for seven.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.objects.animated.AnimatedObject;

final class BoardShotPool extends Pool {
    BoardShotPool(final Board board, final int n) {
        // Seven is only an initial capacity, not a limit.
        super(7);
    }

    @Override
    protected final Object newObject() {
        return new AnimatedObject(Assets.bandeVagueSkeleton);
    }
}

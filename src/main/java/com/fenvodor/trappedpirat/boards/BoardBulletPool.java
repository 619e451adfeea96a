/*
 * Pool of AnimatedObject instances drawn with the ecumeSkeleton asset, whose free list starts with
 * room for 20 objects.
 */
package com.fenvodor.trappedpirat.boards;

import com.badlogic.gdx.utils.Pool;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.objects.animated.AnimatedObject;

final class BoardBulletPool extends Pool {
    BoardBulletPool(final Board board, final int n) {
        // The 20 is only the free list's initial capacity, not a cap on objects created.
        super(20);
    }

    @Override
    protected final Object newObject() {
        return new AnimatedObject(Assets.ecumeSkeleton);
    }
}

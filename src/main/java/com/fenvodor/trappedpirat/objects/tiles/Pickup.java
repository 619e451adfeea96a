/*
 * Replaces an existing tile in its cell with a fixed tile that shows the worn region. It copies
 * the old tile's layer, size, centred origin and position, and resets its stale state.
 */
package com.fenvodor.trappedpirat.objects.tiles;

import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.objects.Tile;

public final class Pickup extends Tile {

    public Pickup(Board bd, Tile old){
        super((short)1, bd, old.column, old.row, old.getLayer(), Assets.dalleBoisD);
        this.setSize(old.getWidth(), old.getHeight());
        this.setOrigin(old.getWidth()*0.5f, old.getHeight()*0.5f);
        // Size and origin are set before position so the origin is the centre of the copied size.
        this.setPosition(old.getX(), old.getY());
        // make not collideable
        this.resetStale();
        fixed = true;
    }
}

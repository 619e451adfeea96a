/*
 * Holds a current target tile, at most one queued tile and a flag telling whether a target is set.
 * setTarget replaces the target at once, queue overwrites any earlier queued tile, and advance
 * moves the queued tile into the target or, with nothing queued, clears the target.
 */
package com.fenvodor.trappedpirat.control;

import com.fenvodor.trappedpirat.objects.Tile;

public final class TargetSelection {
    private boolean hasTarget = false;
    private Tile target = null;
    private Tile queued = null;

    public final void clearQueued() {
        this.queued = null;
    }

    public final void setTarget(final Tile target) {
        this.hasTarget = true;
        this.target = target;
    }

    public final void queue(final Tile queued) {
        this.queued = queued;
    }

    /**
     * True after setTarget even when the tile passed was null.
     */
    public final boolean isTargetSet() {
        return this.hasTarget;
    }

    public final Tile getTarget() {
        return this.target;
    }

    // Promotes the queued tile to the current target, or clears the target if nothing is queued
    public final void advance() {
        if(this.queued != null) {
            this.target = this.queued;
            this.hasTarget = true;
            this.queued = null;
        }
        else {
            this.clear();
        }
    }

    /**
     * Leaves any queued tile in place.
     */
    public final void clear() {
        this.target = null;
        this.hasTarget = false;
    }
}

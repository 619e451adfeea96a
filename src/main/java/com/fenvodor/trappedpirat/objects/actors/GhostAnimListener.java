/*
 * Runs the ghost attacker's attack cycle from its Spine animation callbacks. When a queued
 * animation completes, it advances GhostAttacker.state2 so that update() knows whether to chase,
 * hold still or start a new cycle. The strike event shakes the board and may hit the first piece.
 */
package com.fenvodor.trappedpirat.objects.actors;

import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;
import com.fenvodor.trappedpirat.support.GameHelpers;

final class GhostAnimListener extends AnimationState.AnimationStateAdapter {
    private GhostAttacker owner;

    GhostAnimListener(GhostAttacker ghostAttacker) {
        this.owner = ghostAttacker;
    }

    @Override
    public final void complete(final TrackEntry entry) {
        // The completed entry's animation decides the next stage, whichever animation is current now.
        if (entry.getAnimation().getName().equals("vol")) {
            // State 2 keeps the ghost chasing while "prepar" plays, because update() moves it in
            // states 1 and 2.
            this.owner.state2 = 2;
        } else if (entry.getAnimation().getName().equals("prepar")) {
            // State 3 stops the chase during "attak", so the strike lands where the ghost stood
            // when "prepar" ended.
            this.owner.state2 = 3;
        } else if (entry.getAnimation().getName().equals("attak")) {
            // Clearing timer before returning to state 0 makes update() count a fresh wait before
            // it queues the next cycle.
            this.owner.timer = 0.0f;
            this.owner.state2 = 0;
        }
    }

    @Override
    public final void event(final TrackEntry entry, Event event) {
        // Event 0 is the strike: hit the first piece if it stands on the ghost's tile
        if (event.getInt() == 0) {
            ((BaseBoard) this.owner.board).game2.controller.playShakeTween(this.owner.board.tweens);
            NinjaPiece ninjaPiece = this.owner.board.firstSlot;
            // Shielded pieces and pieces that are not ready take no hit, but the shake still
            // plays.
            if (ninjaPiece != null && !ninjaPiece.hasShield() && ninjaPiece.ready) {
                // The ghost's tile is looked up again from its current position, because update()
                // moves it off the tile that moveToTile set.
                this.owner.tile = GameHelpers.tileAt(this.owner.board, this.owner.getX(), this.owner.getY());
                if (this.owner.tile.column == ninjaPiece.square.column && this.owner.tile.row == ninjaPiece.square.row) {
                    ninjaPiece.onHit(true);
                }
            }
        }
    }
}

/*
 * Handles the tween events of a pirate's move. On completion (type 8), it either respawns the
 * pirate on its target square, when a TileBoard round has pendingMoves 113, 114 or 115, or
 * finishes the move. On begin (type 1), it gives the target square to the pirate's owner and
 * records that cell in pendingEvents.
 */
package com.fenvodor.trappedpirat.objects.piece;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.fenvodor.trappedpirat.boards.multi.TileBoard;

final class PirateTweenListener implements TweenCallback {
    private NinjaPiece pirate;

    PirateTweenListener(NinjaPiece ninjaPiece) {
        this.pirate = ninjaPiece;
    }

    @Override
    public final void onEvent(int i, final BaseTween<?> source) {
        if (i == 8) {
            // Codes 113, 114 and 115 are treated as TileBoard rounds, so the board is cast without
            // a check.
            if (this.pirate.board.pendingMoves == 113 || this.pirate.board.pendingMoves == 115 || this.pirate.board.pendingMoves == 114) {
                ((TileBoard) this.pirate.board).spawnEntity(this.pirate.owner, this.pirate.target.column, this.pirate.target.row, true);
                return;
            } else {
                this.pirate.finishMove();
                return;
            }
        }
        if (i == 1) {
            this.pirate.target.setOwner(this.pirate.owner, true);
            this.pirate.pendingEvents.add(this.pirate.scratch.set(this.pirate.target.column, this.pirate.target.row));
        }
    }
}

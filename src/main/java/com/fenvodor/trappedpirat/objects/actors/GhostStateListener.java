/*
 * Shows and retires a board object through the callbacks of its overlayState animation. When
 * "apparition" completes, the object switches to idle, unless it is in state 4; in that state any
 * completion removes it from the board's marks. Events 1 and 2 during "apparition" reveal the body
 * and play a sound.
 */
package com.fenvodor.trappedpirat.objects.actors;

import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.fenvodor.trappedpirat.Assets;

final class GhostStateListener extends AnimationState.AnimationStateAdapter {
    private BoardObject owner;

    GhostStateListener(BoardObject boardObject) {
        this.owner = boardObject;
    }

    @Override
    public final void complete(final TrackEntry entry) {
        final int i = entry.getTrackIndex();
        super.complete(entry);
        // The animation name is read from the entry now current on track i, not from the completed
        // entry, and nothing happens if that track is empty.
        if (this.owner.overlayState.getCurrent(i) != null && this.owner.overlayState.getCurrent(i).getAnimation() != null) {
            // In state 4, any completion on the track takes the owner out of board.marks, whatever
            // the animation's name.
            if (this.owner.state != 4) {
                if ((this.owner.overlayState.getTracks().get(i)).getAnimation().getName().equals("apparition")) {
                    this.owner.setIdle();
                }
            } else {
                this.owner.board.marks.removeAction(this.owner);
            }
        }
    }

    @Override
    public final void event(final TrackEntry entry, Event event) {
        final int i = entry.getTrackIndex();
        super.event(entry, event);
        // Events are ignored entirely in state 4.
        if (this.owner.overlayState.getCurrent(i) != null && this.owner.overlayState.getCurrent(i).getAnimation() != null && this.owner.state != 4) {
            if (event.getInt() == 1) {
                if ((this.owner.overlayState.getTracks().get(i)).getAnimation().getName().equals("apparition")) {
                    // Event 1 reveals the body partway through the appearance rather than at its
                    // start.
                    this.owner.bodyVisible = true;
                }
            } else if (event.getInt() == 2 && (this.owner.overlayState.getTracks().get(i)).getAnimation().getName().equals("apparition")) {
                Assets.playSound(Assets.poufSound, 1.0f);
            }
        }
    }
}

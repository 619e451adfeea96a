/*
 * Spine listener bound to one ArcherEnemy. Events on track 0 with an int from 1 to 4 make it
 * strike, and completing any of the four directional attack animations puts the archer back into
 * scanning with a zeroed timer and no direction.
 */
package com.fenvodor.trappedpirat.objects.actors;

import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

public final class ArcherListener extends AnimationState.AnimationStateAdapter {
    private ArcherEnemy owner;

    public ArcherListener (ArcherEnemy owner) {
        this.owner = owner;
    }
    @Override
    public final void start (final TrackEntry entry) { }

    @Override
    public final void complete (final TrackEntry entry) {
        // Only the four attack animation names reset the archer. Any other animation completing
        // leaves phase at 2.
        final int track = entry.getTrackIndex();
        if (owner.animState.getCurrent(track).getAnimation().getName().equals("attak_down")) {
            owner.phase = 1; //ready to be triggered again.
            owner.timer = 0f;
            owner.attackDir = 0;
        }
        else if (owner.animState.getCurrent(track).getAnimation().getName().equals("attak_up")) {
            owner.phase = 1; //ready to be triggered again.
            owner.timer = 0f;
            owner.attackDir = 0;
        }
        else if (owner.animState.getCurrent(track).getAnimation().getName().equals("attak_left")) {
            owner.phase = 1; //ready to be triggered again.
            owner.timer = 0f;
            owner.attackDir = 0;
        }
        else if(owner.animState.getCurrent(track).getAnimation().getName().equals("attak_right")) {
            owner.phase = 1; //ready to be triggered again.
            owner.timer = 0f;
            owner.attackDir = 0;
        }
    }

    @Override
    public final void end (final TrackEntry entry) {
    }

    @Override
    public final void event (final TrackEntry entry, Event event) {
        final int trackindex = entry.getTrackIndex();
        // Events on other tracks and with other int values are ignored.
        if (trackindex == 0) {
            if (event.getInt() == 1 || event.getInt() == 2 || event.getInt() == 3 || event.getInt() == 4) {
                owner.strike();
            }
        }
    }
}

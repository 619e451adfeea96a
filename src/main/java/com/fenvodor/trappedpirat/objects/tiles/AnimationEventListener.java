/*
 * Turns a Spine animation event on a bomb's animation state into a hit on that bomb.
 */
package com.fenvodor.trappedpirat.objects.tiles;

import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

final class AnimationEventListener extends AnimationState.AnimationStateAdapter {
    private Bomb owner;

    AnimationEventListener(final Bomb owner){
        this.owner = owner;
    }

    @Override
    public final void event(final TrackEntry entry, Event e) {
        final int trackIndex = entry.getTrackIndex();
        // Only a track 0 event whose int payload is 1 counts, and only while the bomb is occupied;
        // after the hit, the bomb's exploding flag is cleared.
        if(trackIndex == 0 && e.getData().getInt() == 1 && owner.isOccupied()){
            owner.takeHit();
            owner.exploding = false;
        }
    }
}

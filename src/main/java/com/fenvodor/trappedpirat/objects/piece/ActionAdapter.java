/*
 * Base listener with empty hooks for activation, deactivation, ticks and effect interactions;
 * subclasses override only what they need.
 */
package com.fenvodor.trappedpirat.objects.piece;

import com.fenvodor.trappedpirat.objects.effects2.TimedEffect;

public class ActionAdapter {
    public void onTick() {
    }

    public void onActivate() {
    }

    public void onActivateAt(int i) {
    }

    public void onDeactivate() {
    }

    public void onInteract(TimedEffect timedEffect) {
    }
}

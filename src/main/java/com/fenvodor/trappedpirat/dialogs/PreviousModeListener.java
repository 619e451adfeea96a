/*
 * Forwards a tap on the left arrow of the mode row to previousMode, which steps the mode down by
 * one and stops at 1.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class PreviousModeListener extends ActorGestureListener {
    private MultiplayerSettingsWindow window;

    PreviousModeListener(final MultiplayerSettingsWindow window) {
        this.window = window;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int button) {
        window.previousMode();
    }
}

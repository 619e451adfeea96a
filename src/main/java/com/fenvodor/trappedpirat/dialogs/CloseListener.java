/*
 * Tap handler for the start window: plays the click sound at 0.8 volume, then asks that window to
 * clear its opened windows, with no analytics or animation.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class CloseListener extends ActorGestureListener {
    private StartGameWindow panel;

    CloseListener(StartGameWindow panel2) {
        panel = panel2;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
        panel.clearOpenedWindows();
    }
}

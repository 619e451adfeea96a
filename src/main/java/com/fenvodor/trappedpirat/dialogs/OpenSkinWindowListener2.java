/*
 * Tap handler on the start window that plays the click sound, records an open_window event for
 * skin_window and asks the HUD to show its hint.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;

final class OpenSkinWindowListener2 extends ActorGestureListener {
    private StartGameWindow panel;

    OpenSkinWindowListener2(StartGameWindow panel2) {
        panel = panel2;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        super.tap(event, x, y, count, button);
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
        panel.game.app.platform.trackEvent("ui_action", "open_window", "skin_window", 1);
        // The window opens at the panel's centre.
        panel.game.hud.showHintAt(panel.getX(Align.center), panel.getY(Align.center));
    }
}

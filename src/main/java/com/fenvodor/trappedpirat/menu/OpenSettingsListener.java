/*
 * Opens the settings window from the menu on tap, recording the button press with the platform
 * when there is one.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class OpenSettingsListener extends ActorGestureListener {

    private MenuScreen screen;

    OpenSettingsListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.clickButtonSound, 0.8f);

        if (this.screen.game.platform != null) {
            this.screen.game.platform.trackEvent("ui_action", "button_press", "settings", 1L);
        }

        // fallbackScale is reset to 0 on each open, whether or not a platform exists.
        TrappedPirateGame.fallbackScale = 0;

        // The window is added to the stage only on the first open; later taps just make the
        // already attached window visible again.
        if (!this.screen.settingsWindow.hasParent()) {
            this.screen.stage.addActor(this.screen.settingsWindow);
        }

        this.screen.settingsWindow.setVisible(true);
    }
}

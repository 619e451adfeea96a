package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

/**
 * Asks the platform to restore earlier purchases when tapped.
 */
final class RestorePurchaseListener extends ActorGestureListener {

    private MenuScreen screen;

    RestorePurchaseListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.clickButtonSound, 0.8f);

        // Without a platform only the click sound plays; with one, the press is tracked before the
        // restore call.
        if (screen.game.platform != null) {
            screen.game.platform.trackEvent("ui_action", "button_press", "restore_purchase", 1L);
            screen.game.platform.restorePurchases();
        }
    }
}

package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class ShareListener extends ActorGestureListener {

    private MenuScreen screen;

    ShareListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.clickButtonSound, 0.8f);
        // The menu buttons show again even without a platform. Tracking and the share text both
        // need one, and tracking runs first.
        this.screen.setButtonsVisible(true);

        if (this.screen.game.platform != null) {
            this.screen.game.platform.trackEvent("ui_action", "button_press", "share", 1L);
            this.screen.game.platform.share(TrappedPirateGame.localize("ui.share.text"));
        }
    }
}

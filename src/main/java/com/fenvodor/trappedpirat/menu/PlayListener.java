/*
 * Tap handler for the play button. It plays the click sound and reports the press when
 * game.platform is set. It then always switches the menu to its solo section through
 * menu.showSoloMenu().
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class PlayListener extends ActorGestureListener {
        private MenuScreen menu;

        PlayListener(MenuScreen menuScreen) {
                menu = menuScreen;
        }


    @Override
        public final void tap(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.clickButtonSound, 0.8f);

        if (menu.game.platform != null) {
            menu.game.platform.trackEvent("ui_action", "button_press", "play_button", 1L);
        }


        menu.showSoloMenu();
    }
}

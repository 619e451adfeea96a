/*
 * Tap handler that passes every tap straight to menu.leaveMenu(), with no click sound or analytics
 * call; the tap position is ignored.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class ReturnListener extends ActorGestureListener {
        private MenuScreen menu;

        ReturnListener(MenuScreen menuScreen) {
                menu = menuScreen;
        }


    @Override
    public final void tap(InputEvent event, float px, float py, int pointer, int button) {
        menu.leaveMenu();
    }
}

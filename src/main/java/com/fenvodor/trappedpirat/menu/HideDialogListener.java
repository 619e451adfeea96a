/*
 * Tap handler that closes the settings window. It hides menu.settingsWindow and detaches it from
 * the stage, so it has to be added back to a stage before it can appear again.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class HideDialogListener extends ActorGestureListener {
        private MenuScreen menu;

        HideDialogListener(MenuScreen menuScreen) {
                menu = menuScreen;
        }


        @Override
        public final void tap(InputEvent event, float x, float y, int pointer, int button) {
        menu.settingsWindow.setVisible(false);
        menu.settingsWindow.remove();
}
}

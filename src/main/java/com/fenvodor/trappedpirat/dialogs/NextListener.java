/*
 * Handles the end window's next button. Only when pendingMoves is 103, 105 or 106 does it log a
 * button-press event (when a platform exists) and start the window's hide animation with a
 * NextRunnable that loads the following level. For any other value, a tap only plays the click
 * sound.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class NextListener extends ActorGestureListener {

    final EndWindow screen;

    NextListener(EndWindow l){
        screen = l;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int b) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);

        if(screen.game.game.board.pendingMoves == 103 ||
                screen.game.game.board.pendingMoves == 105 ||
                screen.game.game.board.pendingMoves == 106) {

            // Track next button event.
            if (screen.game.game.app.platform != null) {
                screen.game.game.app.platform.trackEvent("ui_action", "button_press", "next_button", 1L);
            }

            screen.animateHide(new NextRunnable(this));
        }
    }

}

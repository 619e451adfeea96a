/*
 * Handles a tap on the end window's help button. When the player is signed in it opens the
 * leaderboard for the window's world and level, and otherwise it shows the sign-in dialog.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class HelpListener extends ActorGestureListener {

    private EndWindow screen;

    HelpListener(EndWindow l) {
        screen = l;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int bu) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);

        // With no platform bridge, a tap does nothing beyond the click sound.
        if (screen.game.game.app.platformBridge != null) {
            if (screen.game.game.app.platformBridge.isSignedIn()) {
                screen.game.game.app.platformBridge.showLeaderboard(screen.levelInfo.getWorld(), screen.levelInfo.getLevel());
            } else {
                screen.signInDialog.setVisible(true);
            }
        }
    }

}

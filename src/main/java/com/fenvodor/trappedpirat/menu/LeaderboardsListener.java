/*
 * Tap handler for the leaderboards button. It acts only when game.platformBridge is set: it plays
 * the click sound, calls menu.setButtonsVisible(true) and, for a signed-in player, opens the
 * leaderboards. Otherwise the tap is ignored.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class LeaderboardsListener extends ActorGestureListener {
        private MenuScreen menu;

        LeaderboardsListener(MenuScreen menuScreen) {
                menu = menuScreen;
        }


    @Override
    public final void tap(InputEvent event, float x, float y, int pointer, int button) {
        if (menu.game.platformBridge != null) {
            Assets.playSound(Assets.clickButtonSound, 0.8f);
            menu.setButtonsVisible(true);
            if (menu.game.platformBridge.isSignedIn()) {
                menu.game.platformBridge.showLeaderboards();
            }
        }
    }
}

/*
 * Handles the quit button that the lose window adds in its 101 layout. It hides the window, then
 * picks the next screen from pendingMoves. For 103 it records the world and level in an analytics
 * event and opens a loading screen built with 7, and for 101 and every other value it opens one
 * built with 1.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard;
import com.fenvodor.trappedpirat.menu.LoadingScreen;
import com.fenvodor.trappedpirat.objects.Board2;

final class LoseMenuListener extends ActorGestureListener {

    private LoseWindow window;

    LoseMenuListener(LoseWindow l) {
        window = l;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);

        window.self.setVisible(false);

        if(window.screen.game.board.pendingMoves == 101) {
            window.screen.game.app.setCurrentScreen(new LoadingScreen(window.screen.game.app, 1));

        }else if(window.screen.game.board.pendingMoves == 103){
            // This branch takes for granted that the board is a ChallengeBoard whenever
            // pendingMoves is 103.
            final ChallengeBoard b = ((ChallengeBoard) window.screen.game.board);

            Board2 board = b.challenge;

            // Track exit button event.
            if (window.screen.game.app.platform != null) {
                // The level is embedded in the action name, e.g. world 1, level 12 gives
                // "choice_after_die_1_12".
                window.screen.game.app.platform.trackEvent("gaming_event", "choice_after_die_" + board.getWorld() + "_" + board.getLevel(), "exit",  1L);
            }

            window.screen.game.app.setCurrentScreen(new LoadingScreen(window.screen.game.app, 7));
        }else {
            window.screen.game.app.setCurrentScreen(new LoadingScreen(window.screen.game.app, 1));
        }

    }

}

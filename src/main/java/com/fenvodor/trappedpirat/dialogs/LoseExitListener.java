/*
 * Handles the lose window's quit button by choosing the next screen from the board's pendingMoves
 * value. The window is hidden first. Values 101 and any unlisted value lead to a loading screen
 * built with 1, while 103 logs which level the player died on and leads to a loading screen built
 * with 7.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard;
import com.fenvodor.trappedpirat.menu.LoadingScreen;
import com.fenvodor.trappedpirat.objects.Board2;

final class LoseExitListener extends ActorGestureListener {
    private LoseWindow window;

    LoseExitListener(LoseWindow l) {
        window = l;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);

        window.self.setVisible(false);

        if(window.screen.game.board.pendingMoves == 101) {
            window.screen.game.app.setCurrentScreen(new LoadingScreen(window.screen.game.app, 1));

        }else if(window.screen.game.board.pendingMoves == 103){
            // The cast assumes the board is a ChallengeBoard whenever pendingMoves is 103.
            ChallengeBoard b = ((ChallengeBoard) window.screen.game.board);

            Board2 board = b.challenge;

            // Track exit button event.
            if (window.screen.game.app.platform != null) {
                // For world 2, level 5 the action is "choice_after_die_2_5".
                window.screen.game.app.platform.trackEvent("gaming_event", "choice_after_die_" + board.getWorld() + "_" + board.getLevel(), "exit",  1L);
            }

            window.screen.game.app.setCurrentScreen(new LoadingScreen(window.screen.game.app, 7));
        }else {
            window.screen.game.app.setCurrentScreen(new LoadingScreen(window.screen.game.app, 1));
        }
    }
}

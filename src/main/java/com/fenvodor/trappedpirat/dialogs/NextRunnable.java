/*
 * Runs from the end window's hide animation and moves the challenge board to the next level. After
 * level 28 it rolls over to level 1 of the next world, and after world 2 it opens the cutscene
 * screen instead.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard;
import com.fenvodor.trappedpirat.menu.CutsceneScreen;
import com.fenvodor.trappedpirat.objects.Board2;

final class NextRunnable implements Runnable{
    private NextListener owner;

    NextRunnable(NextListener owner) {
        this. owner = owner;
    }

    @Override
    public void run() {
        owner.screen.self.setVisible(false);

        final ChallengeBoard b = ((ChallengeBoard) owner.screen.game.game.board);

        int world = b.challenge.getWorld();
        int level = b.challenge.getLevel() + 1;

        // For world 1, level 5, level (1, 6) loads. For world 1, level 28 the level becomes 29, so
        // (2, 1) loads. For world 2, level 28 the world becomes 3 and the cutscene opens.
        if (level > 28) {
            world ++;

            if (world > 2) {
                b.reset();
                owner.screen.game.game.app.setCurrentScreen(new CutsceneScreen(owner.screen.game.game.app, 2, null));
            } else {
                b.reset();
                final Board2 board = owner.screen.game.game.app.getLevelSave().getLevel(world, 1);
                b.setChallenge(board);

                owner.screen.game.showItem(board);
                owner.screen.self.setVisible(false);
            }

        } else {
            b.reset();

            Board2 board = owner.screen.game.game.app.getLevelSave().getLevel(world, level);
            b.setChallenge(board);

            owner.screen.game.showItem(board);
            owner.screen.self.setVisible(false);
        }
    }

}

/*
 * Restarts the current board by resetting it, hiding the end window and then starting play again,
 * with the reset first so play begins from the cleared board.
 */
package com.fenvodor.trappedpirat.dialogs;

final class RetryRunnable implements Runnable{
    private RetryListener owner;

    RetryRunnable(RetryListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.screen.game.game.board.reset();
        owner.screen.self.setVisible(false);
        owner.screen.game.game.board.startPlaying();
    }
}

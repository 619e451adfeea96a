/*
 * Resets the board, hides the lose window and brings back the HUD's item panel instead of starting
 * play.
 */
package com.fenvodor.trappedpirat.dialogs;

final class RetryWindowRunnable implements Runnable{

    private RetryWindowListener owner;

    RetryWindowRunnable(RetryWindowListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.window.screen.game.board.reset();
        owner.window.self.setVisible(false);
        owner.window.screen.itemPanel.setVisible(true);
    }

}

/*
 * Runs when the close slide ends: plays the slide-out sound, hides the start window through its
 * self field, then starts play on the board.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.fenvodor.trappedpirat.Assets;

final class WindowHideRunnable implements Runnable {
    private CloseWindowListener owner;

    WindowHideRunnable(CloseWindowListener closeWindowListener) {
        owner = closeWindowListener;
    }

    @Override
    public final void run() {
        Assets.playSound(Assets.uiSlideOutSound, 1f);
        owner.panel.self.setVisible(false);
        owner.panel.game.board.startPlaying();
    }
}

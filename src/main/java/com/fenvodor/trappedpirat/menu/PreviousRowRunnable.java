/*
 * Runs when a slide that lowers the table finishes. It clears isScrolling, moves rowIndex back by
 * one, shows the back button once the row reaches 0, and restores the arrows.
 */
package com.fenvodor.trappedpirat.menu;

final class PreviousRowRunnable implements Runnable {
    
    private LevelFlingListener flingListener;
    
    PreviousRowRunnable (LevelFlingListener flingListener) {
        this.flingListener = flingListener;
    }
    
    @Override
    public final void run () {
        flingListener.screen.isScrolling = false;
        flingListener.screen.rowIndex--;
        if (flingListener.screen.rowIndex == 0) {
            flingListener.screen.setBackButtonVisible (true);
        }
        flingListener.screen.setArrowsVisible (true);
    }
    
}

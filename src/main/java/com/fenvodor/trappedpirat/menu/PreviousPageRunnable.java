/*
 * Runs when a slide to the previous page finishes. It clears isScrolling, moves pageIndex back by
 * one, shows the back button on row 0, and restores the arrows.
 */
package com.fenvodor.trappedpirat.menu;

final class PreviousPageRunnable implements Runnable {
    
    private LevelFlingListener flingListener;
    
    PreviousPageRunnable (LevelFlingListener flingListener) {
        this.flingListener = flingListener;
    }
    
    @Override
    public final void run () {
        flingListener.screen.isScrolling = false;
        flingListener.screen.pageIndex--;
        if (flingListener.screen.rowIndex == 0) {
            flingListener.screen.setBackButtonVisible (true);
        }
        flingListener.screen.setArrowsVisible (true);
    }

}

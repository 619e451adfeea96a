/*
 * Runs when a slide that raises the table finishes. It clears isScrolling, advances rowIndex,
 * shows the back button only if the row is then 0, and restores the arrows.
 */
package com.fenvodor.trappedpirat.menu;

final class NextRowRunnable implements Runnable {
    
    private LevelFlingListener flingListener;
    
    NextRowRunnable (LevelFlingListener flingListener) {
        this.flingListener = flingListener;
    }
    
    @Override
    public final void run () {
        flingListener.screen.isScrolling = false;
        flingListener.screen.rowIndex++;
        if (flingListener.screen.rowIndex == 0) {
            flingListener.screen.setBackButtonVisible (true);
        }
        flingListener.screen.setArrowsVisible (true);
    }
    
}

/*
 * Runs when a slide to the next page finishes. It clears isScrolling, records the new page, shows
 * the back button on row 0 and restores the navigation arrows.
 */
package com.fenvodor.trappedpirat.menu;

final class NextPageRunnable implements Runnable {
    
    private LevelFlingListener flingListener;
    
    NextPageRunnable (LevelFlingListener flingListener) {
        this.flingListener = flingListener;
    }
    
    @Override
    public final void run () {
        
        flingListener.screen.isScrolling = false;
        flingListener.screen.pageIndex++;
        if (flingListener.screen.rowIndex == 0) {
            flingListener.screen.setBackButtonVisible (true);
        }
        flingListener.screen.setArrowsVisible (true);
    }

}

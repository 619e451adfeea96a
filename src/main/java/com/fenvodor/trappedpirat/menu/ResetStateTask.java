package com.fenvodor.trappedpirat.menu;

/**
 * Final step of the main-window slide in SlideTransitionTask, which calls showMenu(null) on the
 * transition's screen.
 */
final class ResetStateTask implements Runnable {

    private SlideTransitionTask transition;

    ResetStateTask(SlideTransitionTask transition) {
        this.transition = transition;
    }

    @Override
    public final void run() {
        this.transition.screen.showMenu(null);
    }
}

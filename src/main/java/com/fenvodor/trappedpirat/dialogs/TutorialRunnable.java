/*
 * Carries a tutorial step and mode into TutorialWindow.showStep when run, so the window can queue
 * a text change inside an action sequence.
 */
package com.fenvodor.trappedpirat.dialogs;

final class TutorialRunnable implements Runnable {
	
	private TutorialWindow window;
	
	private short step;
	private short mode;
	
	public TutorialRunnable(TutorialWindow tutorialWindow) {
		window = tutorialWindow;
	}

	/**
	 * The run method reads these fields only when it executes, so a later call replaces any
	 * pending values.
	 */
	public final void setArgs(short step, short mode) {
		this.step = step;
		this.mode = mode;
	}

	@Override
	public final void run() {
		window.showStep(step, mode);
	}
}

/*
 * ResumeTapListener passes this to animateHide; it hides the pause window and resumes the board
 * through the listener's window.
 */
package com.fenvodor.trappedpirat.dialogs;

final class ResumeRunnable implements Runnable{

	private ResumeTapListener listener;

	ResumeRunnable(ResumeTapListener listener){
		this.listener = listener;
	}

	@Override
	public void run() {
		// Close pause window
		listener.window.self.setVisible(false);
		// Resume board
		listener.window.screen.board.resumeBoard();
	}

}

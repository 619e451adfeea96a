/*
 * RestartTapListener passes this to the pause window's animateHide as the completion step; it
 * reaches the board and window through the listener's window field.
 */
package com.fenvodor.trappedpirat.dialogs;

final class RestartRunnable implements Runnable {

	private RestartTapListener listener;

	RestartRunnable(RestartTapListener listener){
		this.listener = listener;
	}

	@Override
	public void run() {
		// Restart the level
		// Close pause window
		listener.window.screen.board.reset();
		// Reset runs before startPlaying, so play starts from the fresh state.
		listener.window.self.setVisible(false);
		// Start
		listener.window.screen.board.startPlaying();
	}

}

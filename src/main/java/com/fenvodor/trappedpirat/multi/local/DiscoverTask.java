package com.fenvodor.trappedpirat.multi.local;

import java.io.IOException;

/**
 * Runs one blocking discovery. On failure it moves the controller to NO_PLAYER_FOUND, so update()
 * starts the retry cycle.
 */
final class DiscoverTask implements Runnable {
	
	private LocalSearchController 	controller;
	
	DiscoverTask (LocalSearchController controller) {
		this.controller = controller;
	}
	
	// Simple inner class to run in another thread to not block the main thread
	public final void run () {
		try {
			// Timeout in ms is baseDelaySeconds * 1000 plus up to 2000 at random, e.g. a 2 s base
			// gives 2000 to 4000 ms. The random part spreads out retry timing between devices.
			int timeout = (int) (controller.baseDelaySeconds * 1000 + controller.random.nextFloat() * 2000);
//			Connect & Close if fails throws and IOException
			controller.client.discoverAndConnect(timeout);
			controller.active	= false;							// Reset the active boolean upon success
		} catch (IOException e) {
			controller.discovering	= false;										// Reset the discovering tag to false to retry
			controller.state		= LocalSearchController.NO_PLAYER_FOUND;		// Change state for next loop updating
		}
	}
}

/*
 * Ends the credits fade-out by switching the game to a mode-1 loading screen, which loads the menu
 * assets and then opens the menu.
 */
package com.fenvodor.trappedpirat.menu;

final class CreditsExitRunnable implements Runnable {
	
	private CreditsScrollRunnable parent;
	
	CreditsExitRunnable(CreditsScrollRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		this.parent.screen.game.setCurrentScreen(new LoadingScreen(this.parent.screen.game, 1));
	}
}

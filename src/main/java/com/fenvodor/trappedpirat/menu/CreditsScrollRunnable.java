/*
 * Runs when the mode-1 credits scroll ends: fades the whole stage out over 3 seconds, then runs
 * CreditsExitRunnable to load the menu.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class CreditsScrollRunnable implements Runnable {
	final CreditsScreen screen;
	
	CreditsScrollRunnable(CreditsScreen screen) {
		super();
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		Runnable action4 = new CreditsExitRunnable(this);
		this.screen.stage.addAction(Actions.sequence(Actions.fadeOut(3), Actions.run(action4)));
	}
}

/*
 * Final step of LoadingScreen's fade-out: shows the prepared next screen through the loading
 * screen's game reference.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.Screen;

final class ScreenSwitchRunnable implements Runnable {

	private LoadingScreen owner = null;
	private Screen next = null;

	ScreenSwitchRunnable(LoadingScreen owner, Screen next) {
		this.owner = owner;
		this.next = next;
	}

	@Override
	public final void run() {
		owner.game.setCurrentScreen(next);
	}

}

/*
 * Action body run after the story fade-out. It reports the press when game.platform is set and
 * switches to a new LevelSelectScreen.
 */
package com.fenvodor.trappedpirat.menu;

final class StoryRunnable implements Runnable {
	private StoryListener owner;
	
	StoryRunnable(StoryListener n) {
		owner  = n;
	}
	
	@Override
	public final void run() {
		if (owner.menu.game.platform != null) {
			owner.menu.game.platform.trackEvent("ui_action", "button_press", "story_button", 1L);
		}
		owner.menu.game.setCurrentScreen(new LevelSelectScreen(owner.menu.game));
	}
}

/*
 * Tap handler for the story button. It plays the click sound, then queues on the stage a
 * 0.2-second fade-out followed by StoryRunnable, which switches screens once the fade ends.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class StoryListener extends ActorGestureListener {
	/**
	 * Package-visible so StoryRunnable can read the menu through its owner.
	 */
	final MenuScreen menu;
	
	StoryListener(MenuScreen menuScreen) {
		menu = menuScreen;
	}
    @Override
        public final void tap(InputEvent event, float x, float y, int pointer, int button) {
        Assets.playSound(Assets.clickButtonSound, 0.8f);

        menu.stage.addAction(Actions.sequence(Actions.fadeOut(0.2f), Actions.run(new StoryRunnable(this))));
    }
}

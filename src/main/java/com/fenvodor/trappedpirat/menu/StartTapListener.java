/*
 * A tap on a level button plays the click sound and opens the level select screen's dialog at its
 * camera position, which is the centre of that screen's view.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class StartTapListener extends ActorGestureListener {
	
	private LevelButton owner = null;
	
	StartTapListener (LevelButton owner, LevelSelectScreen screen) {
		this.owner = owner;
	}
	
    @Override
    public final void tap (InputEvent event, float xV, float yV, int count, int button) {
        Assets.playSound(Assets.clickButtonSound, 0.8f);
        owner.screen.showDialog(owner.screen.camera.position.x, owner.screen.camera.position.y);
    }
	
};

/*
 * Handles the start tap on the level window: plays the click sound, may block the start, reports a
 * level_started event and then hides the window with a StartLevelRunnable that applies the chosen
 * powers.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class StartLevelTapListener extends ActorGestureListener {

	final StartGameWindow owner;

	StartLevelTapListener(StartGameWindow owner){
		this.owner = owner;
	}

	@Override
	public final void tap (InputEvent event, float x, float y, int count, int button) {
		Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
		// Level 1-5 needs a first power before starting
		if (owner.currentRecord != null && owner.currentRecord.getWorld() == 1 && owner.currentRecord.getLevel() == 5
				&& owner.power1Id == 0 ){
			// Without a platform no alert is shown, but the start is still blocked by the return.
			if (owner.game.app.platform != null){
				owner.game.app.platform.showMessage(TrappedPirateGame.localize("ui.alert.choose_power_to_continue"));
			}
			return;
		}

		if (owner.game.app.platform!=null && owner.currentRecord != null){
			// The label is built from world and level, so world 2, level 3 gives level_2_3.
			owner.game.app.platform.trackEvent("gaming_event", "level_started", "level_" + owner.currentRecord.getWorld() + "_" + owner.currentRecord.getLevel(), 1L);
		}

		owner.animateHide(new StartLevelRunnable(this));
	}
}

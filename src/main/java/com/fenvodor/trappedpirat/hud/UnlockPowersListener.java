/*
 * On a tap, closes the HUD's message dialog, logs a purchase-request event and asks the platform
 * to start the premium purchase.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class UnlockPowersListener extends ActorGestureListener {

	private TrappedPirateGame game;
	private GameHud2 screen;

	UnlockPowersListener(GameHud2 screen, TrappedPirateGame game){
		this.screen = screen;
		this.game = game;

	}
	@Override
	public void tap(InputEvent event, float x, float y, int count, int button) {
		screen.hideMessageDialog();
		// Unlike the dialog listeners, this has no null check, so game.platform must be set.
		game.platform.trackEvent("in_app_purchase", "request_purchase", "unlock_powers", 1L);
		game.platform.purchasePremium();
	}

}

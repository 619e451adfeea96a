/*
 * Starts the premium purchase on the platform when a touch is released on the remove-ads button,
 * after the base touch-up handling runs.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class AdsButtonTouchListener extends InputListener {
	private GameHud hud;

	AdsButtonTouchListener (GameHud hud){
		this.hud=hud;
	}
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		hud.game.app.platform.purchasePremium();
	}
}

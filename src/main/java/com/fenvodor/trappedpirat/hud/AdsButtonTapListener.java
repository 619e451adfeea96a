/*
 * Handles a tap on the remove-ads button by logging a purchase-request event and starting the
 * premium purchase, but only when the screen, app and platform references all exist.
 */
package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class AdsButtonTapListener extends ActorGestureListener {
	private GameHud hud;

	AdsButtonTapListener(GameHud hud){
		this.hud=hud;
	}
	@Override
	public void tap(InputEvent event, float x, float y, int count, int button) {
		if (hud.game != null && hud.game.app != null && hud.game.app.platform != null) {
			hud.game.app.platform.trackEvent("in_app_purchase", "request_purchase", "premium_ads_button", 1L);
			hud.game.app.platform.purchasePremium();
		}
	}
}

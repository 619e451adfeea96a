/*
 * Tap handler that plays the click sound at volume 0.8 and calls setButtonsVisible(true) on its
 * MenuScreen. Only when a platform object is present does it also log an analytics event and ask
 * the platform to show its rate prompt.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class RateUsTapListener extends ActorGestureListener {

	private MenuScreen owner;

	RateUsTapListener(MenuScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void tap(InputEvent n, float inputX, float inputY, int count, int button) {
		Assets.playSound(Assets.clickButtonSound, 0.8F);
		owner.setButtonsVisible(true);
		if (owner.game.platform != null) {
			owner.game.platform.trackEvent("ui_action", "button_press", "open_rate_us", 1L);
			owner.game.platform.showRateUs();
		}
	}
}

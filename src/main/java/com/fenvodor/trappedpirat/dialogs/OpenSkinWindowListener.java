/*
 * On a tap, runs the base gesture handling, plays the click sound, reports a ui_action event and
 * asks the game HUD to show its hint at the owner window's center.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;

final class OpenSkinWindowListener extends ActorGestureListener {

	private StartGameWindow owner;

	OpenSkinWindowListener(StartGameWindow owner){
		this.owner = owner;
	}

	@Override
	public final void tap (InputEvent event, float x, float y, int count, int button) {
		super.tap(event, x, y, count, button);
		Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
		// The platform may be null, so tracking is skipped instead of failing, and the hint is
		// shown either way.
		if (owner.game.app.platform != null) {
			owner.game.app.platform.trackEvent("ui_action", "open_window", "skin_window", 1L);
		}
		owner.game.hud.showHintAt(owner.getX(Align.center), owner.getY(Align.center));
	}
}

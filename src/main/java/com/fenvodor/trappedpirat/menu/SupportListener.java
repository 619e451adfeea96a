/*
 * Tap handler for the support button. It plays the click sound and, when game.platform is set,
 * asks the platform to open an email to the support address with a fixed subject.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class SupportListener extends ActorGestureListener {
	private MenuScreen menu;
	
	SupportListener(MenuScreen menuScreen) {
		menu = menuScreen;
	}
	
	@Override
		public final void tap(InputEvent event, float x, float y, int pointer, int button) {
			Assets.playSound(Assets.clickButtonSound,0.8f);
	
	        if(menu.game.platform != null ) {
	                menu.game.platform.sendEmail("support@company.example", "[NinjaSmash]Support/Suggestion");
	        }
		}
}

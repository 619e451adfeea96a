/*
 * Tap handler for the credits button. It plays the click sound, reports the press when
 * game.platform is set, sets the static TrappedPirateGame.fallbackScale and switches to a new
 * CreditsScreen.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class CreditsListener extends ActorGestureListener {

  private MenuScreen menu;
  
        CreditsListener(MenuScreen menuScreen) {
                menu = menuScreen;
        }


	@Override
		public final void tap(InputEvent event, float x, float y, int pointer, int button) {
			Assets.playSound(Assets.clickButtonSound,0.8f);
			if(menu.game.platform != null) {
				menu.game.platform.trackEvent("ui_action", "button_press", "credits", 1L);
			}
			// This is written before CreditsScreen is constructed, so anything reading
			// fallbackScale during construction already sees 5.
			TrappedPirateGame.fallbackScale = 5;
			menu.game.setCurrentScreen(new CreditsScreen(menu.game, 2));
		}

}

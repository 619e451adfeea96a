/*
 * Tap handler for the licences button. It plays the click sound and, only when game.platform is
 * set, reports the press and shows menu.popup on the menu stage.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class LicencesListener extends ActorGestureListener {
  private MenuScreen menu;
  
  LicencesListener(MenuScreen menuScreen) {
                menu = menuScreen;
        }

	@Override
		public final void tap(InputEvent event, float x, float y, int pointer, int button) {
			Assets.playSound(Assets.clickButtonSound,0.8f);
			if(menu.game.platform != null) {
				menu.game.platform.trackEvent("ui_action", "button_press", "licences", 1L);
				// The popup is added only while it has no parent, so repeated taps keep it where
				// it is; setVisible then shows it in either case.
				if (!menu.popup.hasParent()) {
					menu.stage.addActor(menu.popup);
				}
				menu.popup.setVisible(true);
			}
		}

}

/*
 * Tap handler for the website button. It plays the click sound and shows the menu buttons. When
 * game.platform is set, it reports the press and asks the platform to open the game's web page.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class WebsiteListener extends ActorGestureListener {
        private MenuScreen menu;

        WebsiteListener(MenuScreen menuScreen) {
                menu = menuScreen;
        }


        @Override
        public final void tap(InputEvent event, float x, float y, int count, int button) {
			Assets.playSound(Assets.clickButtonSound,0.8f);
			menu.setButtonsVisible(true);
			if(menu.game.platform != null) {
				menu.game.platform.trackEvent("ui_action", "button_press", "web", 1L);
				menu.game.platform.openUrl("http://www.game.example");
			}
		}
}

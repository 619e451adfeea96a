/*
 * Tap handler for the online quick-game button. It plays the click sound, resets the game screen,
 * copies the menu's default scale into TrappedPirateGame.defaultScale and reports the press. It
 * then asks the current network object to start a quick game.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class QuickGameListener extends ActorGestureListener {
        private MenuScreen menu;

        QuickGameListener(MenuScreen menuScreen) {
                menu = menuScreen;
        }


        @Override
        public final void tap(InputEvent event, float x, float y, int pointer, int button) {
			Assets.playSound(Assets.clickButtonSound,0.8f);
			menu.game.resetScreen();
			
			TrappedPirateGame.defaultScale = menu.getDefaultScale();
			if(menu.game.platform != null) {
                               menu.game.platform.trackEvent("ui_action", "button_press", "online_quick_game", 1L);
            }
			// When getNetwork() returns null, no game starts and setButtonsVisible is not called.
			if (menu.game.getNetwork() != null) {
				menu.setButtonsVisible(true);
				menu.game.getNetwork().startQuickGame();
			}
		}

}

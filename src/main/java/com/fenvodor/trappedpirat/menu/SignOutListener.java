/*
 * Tap handler for the sign-out button. It acts only with game.platformBridge set and a signed-in
 * player: it signs out, hides the four signed-in buttons and shows the sign-in window again. When
 * game.platform is set, it also reports the sign-out.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class SignOutListener extends ActorGestureListener {
        private MenuScreen menu;

        SignOutListener(MenuScreen menuScreen) {
                menu = menuScreen;
        }


    @Override
    public final void tap(InputEvent event, float x, float y, int pointer, int button) {
        if(menu.game.platformBridge != null) {
            Assets.playSound(Assets.clickButtonSound, 0.8f);
            if (menu.game.platformBridge.isSignedIn()) {
                // The visibility changes run right after signOut() returns; no callback is passed,
                // so the menu switches layout at once.
                menu.game.platformBridge.signOut();
                menu.googlePlusLogoutButton.setVisible(false);
                menu.googlePlusSignedInButton.setVisible(false);
                menu.googlePlusExtraButton.setVisible(false);
                menu.googlePlusShareButton.setVisible(false);
                menu.signInWindow.setVisible(true);

                if (menu.game.platform != null) {
                    menu.game.platform.trackEvent("gpgs_usage", "sign_event", "signed_out", 1L);
                }
            }
        }
    }
}

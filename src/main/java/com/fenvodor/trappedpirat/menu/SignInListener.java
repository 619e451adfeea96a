/*
 * Tap handler for the sign-in button. With game.platformBridge set it plays the click sound. For a
 * player not yet signed in, it shows the menu buttons and starts sign-in with a SignInCallbackImpl
 * that refreshes the menu when called back.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class SignInListener extends ActorGestureListener {
        /**
         * Package-visible so SignInCallbackImpl can reach the menu through its owner.
         */
        final MenuScreen menu;

        SignInListener(MenuScreen menuScreen) {
                menu = menuScreen;
        }


    @Override
    public final void tap(InputEvent event, float x, float y, int pointer, int button) {
        if(menu.game.platformBridge != null) {
            Assets.playSound(Assets.clickButtonSound, 0.8f);
            if (!menu.game.platformBridge.isSignedIn()) {
                menu.setButtonsVisible(true);
                menu.game.platformBridge.signIn(new SignInCallbackImpl(this));

            }
        }
    }
}

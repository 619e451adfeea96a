package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs the menu's opening animation: it starts the wobble effect, slides the main window in from
 * the right, and then calls ResetStateTask. When a sign-in window, a platform bridge and a logout
 * button all exist, it also chooses between the menu buttons and the sign-in window. That choice
 * depends on whether the bridge reports a signed-in user. The screen field is package-visible so
 * ResetStateTask can reach showMenu through it.
 */
final class SlideTransitionTask implements Runnable {

    final MenuScreen screen;

    SlideTransitionTask(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        this.screen.startWobble(this.screen.screenHeight);
        this.screen.mainWindow.setX((float) (this.screen.screenWidth / 2 + this.screen.screenWidth));

        // the actors should be slided from right edge into the original
        // position of the actor
        Action moveAction = Actions.moveBy(-this.screen.screenWidth / 2.0f, 0f, 0.5f, Interpolation.fade);
        // The sequence runs ResetStateTask only after the 0.5 second move ends, so showMenu(null)
        // comes after the window has stopped.
        this.screen.mainWindow.addAction(Actions.sequence(moveAction, Actions.run(new ResetStateTask(SlideTransitionTask.this))));
        this.screen.mainWindow.setVisible(true);

        // All three objects must be present; if any of them is null, the sign-in window and button
        // visibility are left unchanged.
        if ((this.screen.signInWindow != null)
                && (this.screen.game.platformBridge != null)
                && (this.screen.googlePlusLogoutButton != null)) {

            if (this.screen.game.platformBridge.isSignedIn()) {
                this.screen.setButtonsVisible(true);
                this.screen.signInWindow.setVisible(false);
            } else {
                // A signed-out user sees the sign-in window slide from x 0 by half a screen width,
                // with screenWidth 800 ending at 400, while the menu buttons are hidden.
                this.screen.signInWindow.setX(0f);
                Action slideLoginWindowAction = Actions.moveBy(
                        this.screen.screenWidth / 2f,
                        0f,
                        0.5f,
                        Interpolation.fade);

                this.screen.signInWindow.addAction(slideLoginWindowAction);
                this.screen.setButtonsVisible(false);
                this.screen.signInWindow.setVisible(true);

            }
        }
    }
}

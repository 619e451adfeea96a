/*
 * Slides a given window in from beyond the right edge of the screen and shows it, as a quick 0.15
 * second move.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

final class SlideInWindowTask implements Runnable {

    private MenuScreen screen;
    private Window window;

    SlideInWindowTask(MenuScreen screen, Window window) {
        this.screen = screen;
        this.window = window;
    }

    @Override
    public final void run() {
        // The window starts one and a half screen widths to the right and moves half a width left.
        // With screenWidth 800 it starts at x 1200 and moves 400 to the left.
        this.window.setX((float) (this.screen.screenWidth / 2 + this.screen.screenWidth));
        this.window.setVisible(true);
        // the actors should be slided from right edge into the original
        // position of the actor
        Action moveAction = Actions.moveBy(-this.screen.screenWidth / 2.0f, 0f, 0.15f, Interpolation.fade);
        this.window.addAction(Actions.sequence(moveAction));
    }
}

package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Sends a tap straight to the menu screen's back handling, with no click sound or tracking of its
 * own.
 */
final class RunScreenActionListener extends ActorGestureListener {

    private MenuScreen screen;

    RunScreenActionListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        this.screen.handleBack();
    }
}

/*
 * Gesture listener for the dialog's dismiss button. A tap calls LevelSelectScreen.dismissDialog,
 * which hides the locked-level dialog and takes it off the stage.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class DismissDialogListener extends ActorGestureListener {
    
    private LevelSelectScreen screen;
    
    DismissDialogListener (LevelSelectScreen startGameScreen) {
        this.screen = startGameScreen;
    }
    
    @Override
    public final void tap (InputEvent event, float x, float y, int count, int button) {
        screen.dismissDialog ();
    }
    
}

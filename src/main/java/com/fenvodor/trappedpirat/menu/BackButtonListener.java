/*
 * Gesture listener that sends a tap on the back button to LevelSelectScreen.returnToMenu, which
 * plays a sound and switches to a new menu screen.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class BackButtonListener extends ActorGestureListener {
    
    private LevelSelectScreen screen;
    
    BackButtonListener (LevelSelectScreen startGameScreen) {
        this.screen = startGameScreen;
    }
    
    @Override
    public final void tap (InputEvent event, float x, float y, int count, int button) {
        screen.returnToMenu ();
    }
    
}

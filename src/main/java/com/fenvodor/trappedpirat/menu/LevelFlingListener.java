/*
 * Turns fast flings on the stage into animated scrolls of levelTable: two pages across and two
 * screens of rows down. A horizontal fling beyond 700 is checked before a vertical one beyond 500.
 * Each accepted fling sets isScrolling, hides the back button and the arrows, and slides the table
 * one screen. A runnable then updates the index and restores the controls.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

final class LevelFlingListener extends ActorGestureListener {
    
    final LevelSelectScreen screen;
    
    private int screenWidth;
    private int screenHeight;
    
    LevelFlingListener (LevelSelectScreen screen, int screenWidth, int screenHeight) {
        this.screen = screen;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }
    
    @Override
    public final void fling (InputEvent event, float velocityX, float velocityY, int button) {
        
        // A negative velocityX is a leftward fling, which slides the table left to the next page.
        // It does nothing past page 0, and because it matches first, it also blocks the vertical
        // checks below.
        if (velocityX < -700f) {
            if (!screen.isScrolling && screen.pageIndex <= 0) {
                
                Assets.playSound (Assets.swipeSound, 1f);
                screen.isScrolling = true;
                screen.setBackButtonVisible (false);
                screen.setArrowsVisible (false);
                screen.levelTable.addAction (Actions.sequence (Actions.moveTo (screen.levelTable.getX () - screenWidth, screen.levelTable.getY (), 0.5f, Interpolation.fade), Actions.run (new NextPageRunnable (this))));
            }
            
        }
        else if (velocityX > 700f && screen.pageIndex > 0) {
            // The page test sits in the else-if condition, so a rightward fling on page 0 falls
            // through to the vertical checks. For example, velocity (800, 600) there scrolls a
            // row.
            if (!screen.isScrolling) {
                Assets.playSound (Assets.swipeSound, 1f);
                screen.isScrolling = true;
                screen.setBackButtonVisible (false);
                screen.setArrowsVisible (false);
                screen.levelTable.addAction (Actions.sequence (Actions.moveTo (screen.levelTable.getX () + screenWidth, screen.levelTable.getY (), 0.5f, Interpolation.fade), Actions.run (new PreviousPageRunnable (this))));
            }
        }
        else if (velocityY < -500f) {
            // A negative velocityY is a downward fling in stage coordinates. It lowers the table
            // back to the first screen of rows, and only from rowIndex 1.
            if (screen.rowIndex > 0) {
                if (!screen.isScrolling) {
                    Assets.playSound (Assets.swipeSound, 1f);
                    screen.isScrolling = true;
                    screen.setBackButtonVisible (false);
                    screen.setArrowsVisible (false);
                    screen.levelTable.addAction (Actions.sequence (Actions.moveTo (screen.levelTable.getX (), screen.levelTable.getY () - screenHeight, 0.4f, Interpolation.fade),
                            Actions.run (new PreviousRowRunnable (this))));
                }
            }
        }
        else if (velocityY > 500f) {
            // An upward fling raises the table one screen height to show levels 13 onward, and
            // only from row 0.
            if (!screen.isScrolling && screen.rowIndex <= 0) {
                Assets.playSound (Assets.swipeSound, 1f);
                screen.isScrolling = true;
                screen.setBackButtonVisible (false);
                screen.setArrowsVisible (false);
                screen.levelTable.addAction (Actions.sequence (Actions.moveTo (screen.levelTable.getX (), screen.levelTable.getY () + screenHeight, 0.4f, Interpolation.fade), Actions.run (new NextRowRunnable (this))));
            }
        }
    }
    
}

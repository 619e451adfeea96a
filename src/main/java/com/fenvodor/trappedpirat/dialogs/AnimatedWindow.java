/*
 * Slides a window between its set place and a spot hiddenOffsetY away. setPosition on a hidden
 * window adds the offset, and showing slides it back by the same amount with a short scale pulse.
 * animateHide pulses, slides out and then runs a callback; it does not hide the window itself.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.fenvodor.trappedpirat.Assets;

public abstract class AnimatedWindow extends Window {
    private int hiddenOffsetY = 0;

    public AnimatedWindow(String title, Skin skin, String styleName) {
        super(title, skin, styleName);
        // The slides leave the screen; a window kept within the stage would stop at its edge.
        setKeepWithinStage(false);
        setVisible(false);
    }

    protected void setHiddenOffsetY(int x, int offet) {
        hiddenOffsetY = offet;
        clear();
    }

    protected final void animateHide(Runnable callback) {
        Assets.playSound(Assets.uiSlideOutSound, 1f);
        // Targets are taken at the call, so the slide ends at the current y plus hiddenOffsetY.
        addAction(Actions.sequence(Actions.scaleBy(-0.008f, -0.008f, 0.1f, Interpolation.pow2In),
                Actions.scaleBy(0.008f, 0.008f, 0.1f, Interpolation.pow2Out),
                Actions.moveTo(getX(), getY() + hiddenOffsetY, 0.5f, Interpolation.pow2Out), Actions.run(callback)));
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Putting the origin at the centre makes the pulses scale about the middle; it reads the
        // current size, so set the size first.
        this.setOrigin(getWidth() * 0.5f, getHeight() * 0.5f);
        // A hidden window waits off its place so it can slide in when shown.
        if (!this.isVisible()) {
            this.setY(getY() + hiddenOffsetY);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            if (!isVisible()) {
                super.setVisible(true);
                Assets.playSound(Assets.uiSlideInSound, 1f);
                // Stops an unfinished hide slide, and its callback, from running against the slide
                // in.
                this.clearActions();
                this.addAction(Actions.sequence(Actions.moveTo(getX(), getY() - hiddenOffsetY, 0.5f, Interpolation.pow2In),
                        Actions.scaleBy(0.008f, 0.008f, 0.1f, Interpolation.pow2In),
                        Actions.scaleBy(-0.008f, -0.008f, 0.1f, Interpolation.pow2Out)));
            }
        } else if (isVisible()) {
            super.setVisible(false);
        }
    }
}

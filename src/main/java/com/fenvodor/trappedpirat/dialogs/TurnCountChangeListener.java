/*
 * Keeps the number-of-turns label in step with its slider, turning positions 1, 2 and 3 into the
 * localized words for three, five and seven.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class TurnCountChangeListener extends ChangeListener {
    private StartGameWindow panel;

    TurnCountChangeListener(StartGameWindow panel2) {
        panel = panel2;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        // Looked up by name on each change.
        Label label = (Label) panel.findActor("number-of-turns-label");
        Slider slider = (Slider) actor;
        // These words match the scores 3, 5 and 7 that StartGameConfirmListener writes for the
        // same positions; other values leave the label as is.
        if (slider.getValue() == 1.0f) {
            label.setText(TrappedPirateGame.localize("ui.startgame.window.three"));
        } else if (slider.getValue() == 2.0f) {
            label.setText(TrappedPirateGame.localize("ui.startgame.window.five"));
        } else if (slider.getValue() == 3.0f) {
            label.setText(TrappedPirateGame.localize("ui.startgame.window.seven"));
        }
    }
}

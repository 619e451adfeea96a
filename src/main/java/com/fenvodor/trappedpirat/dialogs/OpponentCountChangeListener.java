/*
 * Keeps the chosen-opponent-count label in step with its slider, turning positions 1, 2 and 3 into
 * the localized words for one, two and three.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class OpponentCountChangeListener extends ChangeListener {
    private StartGameWindow panel;

    OpponentCountChangeListener(StartGameWindow panel2) {
        panel = panel2;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        // The label is looked up by name on each change, so the start window must hold an actor
        // with this name.
        Label label = (Label) panel.findActor("chosen-opponent-count-label");
        Slider slider = (Slider) actor;
        // Exact comparison matches only whole positions; any other value leaves the text
        // unchanged.
        if (slider.getValue() == 1.0f) {
            label.setText(TrappedPirateGame.localize("ui.startgame.window.one"));
        } else if (slider.getValue() == 2.0f) {
            label.setText(TrappedPirateGame.localize("ui.startgame.window.two"));
        } else if (slider.getValue() == 3.0f) {
            label.setText(TrappedPirateGame.localize("ui.startgame.window.three"));
        }
    }
}

/*
 * Keeps the chosen-opponent-level label in step with its slider, turning positions 1 to 5 into the
 * localized words from very weak to very strong.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.fenvodor.trappedpirat.TrappedPirateGame;

final class OpponentLevelChangeListener extends ChangeListener {
    private StartGameWindow panel;

    OpponentLevelChangeListener(StartGameWindow panel2) {
        panel = panel2;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        // Looked up by name on every change; the window must hold an actor with this name.
        Label label = (Label) panel.findActor("chosen-opponent-level-label");
        Slider slider = (Slider) actor;
        // StartGameConfirmListener reads the same scale: position 1, very weak, becomes a
        // speedMultiplier of 1.5, and position 5, very strong, becomes 0.1. Values off the five
        // whole steps leave the label as is.
        if (slider.getValue() == 1.0f) {
            label.setText(TrappedPirateGame.localize("ui.startgame.window.veryweak"));
        } else if (slider.getValue() == 2.0f) {
            label.setText(TrappedPirateGame.localize("ui.startgame.window.weak"));
        } else if (slider.getValue() == 3.0f) {
            label.setText(TrappedPirateGame.localize("ui.startgame.window.medium"));
        } else if (slider.getValue() == 4.0f) {
            label.setText(TrappedPirateGame.localize("ui.startgame.window.strong"));
        } else if (slider.getValue() == 5.0f) {
            label.setText(TrappedPirateGame.localize("ui.startgame.window.verystrong"));
        }
    }
}

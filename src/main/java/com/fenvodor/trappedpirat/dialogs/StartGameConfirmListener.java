/*
 * Turns the start window's three sliders into board settings at tap time. Each slider is found by
 * actor name, and its whole-number position is mapped through a fixed table. Play begins inside
 * the animateHide callback.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;

/**
 * Copies the three slider positions into the match settings, slides the window out, then starts
 * play.
 */
final class StartGameConfirmListener extends ActorGestureListener {
    private StartGameWindow panel;

    StartGameConfirmListener(StartGameWindow panel2) {
        panel = panel2;
    }

    @Override
    public final void tap(InputEvent event, float x, float y, int count, int button) {
        Assets.playSound(Assets.gameplayClickButtonSound, 0.8f);
        Slider opponentSlider = (Slider) panel.findActor("nb-opponents-slider");
        // Positions 1 to 3 give the same bonusCount; a value off those steps keeps the previous
        // setting.
        if (opponentSlider.getValue() == 1.0f) {
            panel.game.board.settings.bonusCount = 1;
        } else if (opponentSlider.getValue() == 2.0f) {
            panel.game.board.settings.bonusCount = 2;
        } else if (opponentSlider.getValue() == 3.0f) {
            panel.game.board.settings.bonusCount = 3;
        }
        Slider levelSlider = (Slider) panel.findActor("level-opponents-slider");
        // A higher level means a smaller multiplier: positions 1, 2, 3, 4 and 5 give 1.5, 1.2,
        // 0.8, 0.5 and 0.1, matching the labels from very weak to very strong.
        if (levelSlider.getValue() == 1.0f) {
            panel.game.board.settings.speedMultiplier = 1.5f;
        } else if (levelSlider.getValue() == 2.0f) {
            panel.game.board.settings.speedMultiplier = 1.2f;
        } else if (levelSlider.getValue() == 3.0f) {
            panel.game.board.settings.speedMultiplier = 0.8f;
        } else if (levelSlider.getValue() == 4.0f) {
            panel.game.board.settings.speedMultiplier = 0.5f;
        } else if (levelSlider.getValue() == 5.0f) {
            panel.game.board.settings.speedMultiplier = 0.1f;
        }
        Slider turnSlider = (Slider) panel.findActor("number-turns-slider");
        // Positions 1, 2 and 3 give scores 3, 5 and 7, the same numbers TurnCountChangeListener
        // shows.
        if (turnSlider.getValue() == 1.0f) {
            panel.game.board.settings.score = 3;
        } else if (turnSlider.getValue() == 2.0f) {
            panel.game.board.settings.score = 5;
        } else if (turnSlider.getValue() == 3.0f) {
            panel.game.board.settings.score = 7;
        }
        // All three settings are written before startPlaying is called, which waits for the
        // slide-out, as the other start buttons do.
        panel.animateHide(() -> {
            // Hides the window through its self field before the board starts.
            panel.self.setVisible(false);
            panel.game.board.startPlaying();
        });
    }
}

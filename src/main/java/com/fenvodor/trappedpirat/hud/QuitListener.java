package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.menu.MenuScreen;

final class QuitListener extends ActorGestureListener {

	private GameMenuScreen screen;

	QuitListener(GameMenuScreen screen) {
		this.screen = screen;
	}

    @Override
    public final void tap(InputEvent n, float inputX, float inputY, int count, int button) {
        // Disposes the current screen before the MenuScreen at fallbackScale is constructed and
        // set as current.
        this.screen.game.app.getScreen().dispose();

		screen.game.app.setCurrentScreen(new MenuScreen(this.screen.game.app, TrappedPirateGame.fallbackScale));
	}
}

package com.fenvodor.trappedpirat.hud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.menu.LoadingScreen;

final class QuitListener extends ActorGestureListener {

	private GameMenuScreen screen;

	QuitListener(GameMenuScreen screen) {
		this.screen = screen;
	}

    @Override
    public final void tap(InputEvent n, float inputX, float inputY, int count, int button) {
        // Leaves the match and disposes the current screen before the loading screen swaps the
        // play assets for the menu's and opens the MenuScreen at fallbackScale.
        this.screen.game.app.getNetwork().leaveMatch();
        this.screen.game.app.getScreen().dispose();

		screen.game.app.setCurrentScreen(new LoadingScreen(this.screen.game.app, 1));
	}
}

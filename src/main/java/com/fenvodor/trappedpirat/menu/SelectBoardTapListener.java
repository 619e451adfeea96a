/*
 * Starts a level from a level button: a tap plays the click sound at 0.8 volume and replaces the
 * current screen with a board-mode LoadingScreen, which loads the play assets and opens the board.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.objects.Board2;

final class SelectBoardTapListener extends ActorGestureListener {

	private LevelButton owner;
	private Board2 board;

	SelectBoardTapListener(LevelButton owner, LevelSelectScreen screen, Board2 board) {
		this.owner = owner;
		this.board = board;
	}

	@Override
	public final void tap(InputEvent event, float xV, float yV, int count, int button) {
		Assets.playSound(Assets.clickButtonSound, 0.8f);
		owner.screen.game.setCurrentScreen(new LoadingScreen(owner.screen.game, board));
	}

};

/*
 * Checks that the game screen's HUD follows the board's state. A level is opened straight through
 * a LoadingScreen instead of the menu buttons. The test then writes board.selectedId on the
 * harness's thread and, one frame later, expects the matching window to be visible. The shown
 * helper is static and is used by MenuTest and StoryTest as well.
 */
package com.fenvodor.trappedpirat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenvodor.trappedpirat.dialogs.EndWindow;
import com.fenvodor.trappedpirat.dialogs.LoseWindow;
import com.fenvodor.trappedpirat.dialogs.PauseWindow;
import com.fenvodor.trappedpirat.dialogs.StartGameWindow;
import com.fenvodor.trappedpirat.menu.GameScreen;
import com.fenvodor.trappedpirat.menu.LoadingScreen;
import com.fenvodor.trappedpirat.menu.MenuScreen;

import org.junit.After;
import org.junit.Test;

public class ShellTest {

	private GameHarness harness;

	@After
	public void tearDown() {
		harness.exit();
	}

	/**
	 * Scans only the stage's top-level actors; isInstance also accepts subclasses of the type. It
	 * is true when any matching actor has its own visible flag set.
	 */
	static boolean shown(final Stage stage, final Class<? extends Actor> type) {
		for (final Actor actor : stage.getActors()) {
			if (type.isInstance(actor) && actor.isVisible()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void theScreenSwitchOpensALevelWhoseHudShowsTheWindowOfEachBoardState() {
		harness = new GameHarness(false);
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		// The screen is replaced directly with a LoadingScreen for world 1, level 2, which skips
		// the menu buttons.
		harness.run(() -> harness.game.setCurrentScreen(new LoadingScreen(harness.game, harness.game.getLevelSave().getLevel(1, 2))));
		// The window is resized on every loading frame, the half-second fade-out included.
		final GameScreen screen = (GameScreen) harness.framesUntil(s -> {
			harness.game.resize(800, 480);
			return s instanceof GameScreen;
		}, 0.1f, 400);
		harness.frames(2, 0.05f);
		// A freshly loaded board starts in state 1, with the start window visible.
		assertEquals(1, screen.board.selectedId);
		assertTrue(harness.call(() -> shown(screen.hud.stage, StartGameWindow.class)));

		// Each change is followed by one frame so the HUD can react before the check: 5 shows the
		// pause window, 3 the end window.
		harness.run(() -> screen.board.selectedId = 5);
		harness.frames(1, 0.05f);
		assertTrue(harness.call(() -> shown(screen.hud.stage, PauseWindow.class)));

		harness.run(() -> screen.board.selectedId = 3);
		harness.frames(1, 0.05f);
		assertTrue(harness.call(() -> shown(screen.hud.stage, EndWindow.class)));

		// State 4 and the move count are set in the same run, so no frame sees state 4 without the
		// count.
		harness.run(() -> {
			screen.board.selectedId = 4;
			screen.board.pendingMoves = 103;
		});
		harness.frames(1, 0.05f);
		assertTrue(harness.call(() -> shown(screen.hud.stage, LoseWindow.class)));
	}
}

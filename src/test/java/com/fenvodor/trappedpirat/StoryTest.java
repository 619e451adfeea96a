/*
 * Plays the story levels through a GameHarness: the intro cutscene, the level select, and single
 * levels opened straight through a LoadingScreen. Tiles are tapped at their camera-projected
 * screen positions. Static helpers are reused by MenuTest: a breadth-first search for knight-jump
 * paths to an unslashed dummy, a jump onto a marked tile, and a frame loop that slashes dummies
 * directly until a condition holds. Waits follow board.selectedId: 2 while in play, 5 when paused,
 * 9 in bonus time.
 */
package com.fenvodor.trappedpirat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard;
import com.fenvodor.trappedpirat.dialogs.EndWindow;
import com.fenvodor.trappedpirat.dialogs.LoseWindow;
import com.fenvodor.trappedpirat.dialogs.PauseWindow;
import com.fenvodor.trappedpirat.dialogs.StartGameWindow;
import com.fenvodor.trappedpirat.dialogs.TutorialWindow;
import com.fenvodor.trappedpirat.menu.CreditsScreen;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.fenvodor.trappedpirat.menu.CutsceneScreen;
import com.fenvodor.trappedpirat.menu.GameScreen;
import com.fenvodor.trappedpirat.menu.LevelSelectScreen;
import com.fenvodor.trappedpirat.menu.LoadingScreen;
import com.fenvodor.trappedpirat.menu.MenuScreen;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.effects.Creature;

import org.junit.After;
import org.junit.Test;

public class StoryTest {

	private GameHarness harness;

	@After
	public void tearDown() {
		harness.exit();
	}

	/**
	 * Builds the harness, waits for the menu, and then replaces the screen with a LoadingScreen
	 * for the given world and level.
	 */
	private GameScreen openLevel(final int world, final int level) {
		harness = new GameHarness(false);
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		harness.run(() -> harness.game.setCurrentScreen(new LoadingScreen(harness.game, harness.game.getLevelSave().getLevel(world, level))));
		final GameScreen screen = (GameScreen) harness.framesUntil(s -> s instanceof GameScreen, 0.1f, 400);
		// The start window slides in.
		harness.frames(30, 0.05f);
		return screen;
	}

	/**
	 * Taps knight jumps along the shortest path of standing tiles to a dummy, and lands on it.
	 * False when no such path leads to the dummy.
	 */
	static boolean jumpToADummy(final GameHarness harness, final GameScreen screen) {
		// Searching only starts once the lock count is positive and the ninja is ready, so the
		// board is not read in the middle of a move.
		harness.framesUntil(s -> screen.board.getLockCount() > 0 && screen.board.activeSlot.ready, 0.05f, 200);
		final java.util.List<Tile> path = harness.call(() -> {
			final java.util.Map<Tile, Tile> from = new java.util.HashMap<>();
			final java.util.ArrayDeque<Tile> queue = new java.util.ArrayDeque<>();
			// The start tile maps to null, and that null ends the walk back along the path.
			queue.add(screen.board.activeSlot.square);
			from.put(screen.board.activeSlot.square, null);
			while (!queue.isEmpty()) {
				final Tile tile = queue.poll();
				// standingDummy is looked up on every poll. If no dummy stands, no tile matches,
				// the queue empties and null comes back.
				if (tile == standingDummy(screen)) {
					final java.util.LinkedList<Tile> steps = new java.util.LinkedList<>();
					// Walks back from the dummy and stops before the start tile. With start S, a
					// path S to A to D gives steps [A, D]. If the ninja already stands on the
					// dummy, the list is empty and no tap is made.
					for (Tile t = tile; from.get(t) != null; t = from.get(t)) {
						steps.addFirst(t);
					}
					return steps;
				}
				// These are the eight knight offsets as (column, row) deltas.
				for (final int[] jump : new int[][] {{1, 2}, {2, 1}, {-1, 2}, {-2, 1}, {1, -2}, {2, -1}, {-1, -2}, {-2, -1}}) {
					final int column = tile.column + jump[0];
					final int row = tile.row + jump[1];
					// The grid is indexed [column][row], and each column is taken to be as long as
					// the first one.
					if (column >= 0 && row >= 0 && column < screen.board.grid.length && row < screen.board.grid[0].length) {
						final Tile next = screen.board.grid[column][row];
						// Only tiles with a positive value are entered, so the dummy's own tile
						// must also have a positive value to be reached.
						if (next.getValue() > 0 && !from.containsKey(next)) {
							from.put(next, tile);
							queue.add(next);
						}
					}
				}
			}
			return null;
		});
		if (path == null) {
			return false;
		}
		// Each tap waits until the ninja stands on that step and is ready, so the next tap starts
		// from a landed position.
		for (final Tile step : path) {
			tapTile(harness, screen, step);
			harness.framesUntil(s -> screen.board.activeSlot.square == step && screen.board.activeSlot.ready, 0.05f, 100);
		}
		return true;
	}

	/**
	 * Scans column by column and returns the first tile whose effect is a Creature that has not
	 * been slashed, or null if there is none.
	 */
	private static Tile standingDummy(final GameScreen screen) {
		for (final Tile[] column : screen.board.grid) {
			for (final Tile tile : column) {
				if (tile.getEffect() instanceof Creature && !((Creature) tile.getEffect()).isSlashed()) {
					return tile;
				}
			}
		}
		return null;
	}

	/** Slashes each dummy as it stands up, as long as the board is in play. */
	static void slashDummiesWhileInPlay(final GameHarness harness, final GameScreen screen) {
		// Runs until the board leaves the in-play state 2.
		slashDummiesUntil(harness, screen, () -> screen.board.selectedId != 2);
	}

	static void slashDummiesUntil(final GameHarness harness, final GameScreen screen, final java.util.function.BooleanSupplier done) {
		// Frames are 0.1 s with up to 3000 of them. Each frame slashes the first standing dummy
		// directly on the creature, with no tap, and then tests the condition.
		harness.framesUntil(s -> {
			if (standingDummy(screen) != null) {
				((Creature) standingDummy(screen).getEffect()).slash();
			}
			return done.getAsBoolean();
		}, 0.1f, 3000);
	}

	static void tapTile(final GameHarness harness, final GameScreen screen, final Tile tile) {
		// Projects the centre of the tile through the game camera; the projected y counts upward
		// from the bottom.
		final com.badlogic.gdx.math.Vector3 point = harness.call(() -> screen.controller.camera.project(
				new com.badlogic.gdx.math.Vector3(tile.getX() + screen.board.cellSize / 2, tile.getY() + screen.board.cellSize / 2, 0)));
		// Taps count y from the top of a 480-pixel-high screen, so a projected y of 100 becomes a
		// tap at 380.
		harness.tap(point.x, 480 - point.y);
	}

	@Test
	public void theIntroTypesItsLinesAndTapsLeadToTheFirstLevel() {
		harness = new GameHarness(true);
		final CutsceneScreen intro = (CutsceneScreen) harness.framesUntil(s -> s instanceof CutsceneScreen, 0.1f, 400);
		// Taps the middle of an 800 by 480 screen at most 30 times, three frames apart, stopping
		// as soon as the screen changes.
		for (int i = 0; i < 30 && harness.game.getScreen() == intro; i++) {
			harness.tap(400, 240);
			harness.frames(3, 0.1f);
		}
		final GameScreen level = (GameScreen) harness.game.getScreen();
		// The cast to GameScreen holds only if the taps left the cutscene; its challenge board
		// must be world 1, level 1.
		assertEquals(1, ((com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard) level.board).challenge.getWorld());
		assertEquals(1, ((com.fenvodor.trappedpirat.boards.challenge.ChallengeBoard) level.board).challenge.getLevel());
	}

	@Test
	public void theLevelSelectOpensTheFirstLevelFromTheMenu() {
		harness = new GameHarness(false);
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		harness.frames(40, 0.1f);
		// Goes Play, then Story, then a board in the level select, which must lead to a cutscene
		// screen.
		harness.tapActor("PlayListener");
		harness.frames(10, 0.1f);
		harness.tapActor("StoryListener");
		harness.framesUntil(s -> s instanceof LevelSelectScreen, 0.1f, 400);
		harness.frames(5, 0.1f);
		harness.tapActor("SelectBoardTapListener");
		harness.framesUntil(s -> s instanceof CutsceneScreen, 0.1f, 400);
	}

	@Test
	public void playStartsTheLevelAndATapOnAMarkedTileMovesTheNinja() {
		final GameScreen screen = openLevel(1, 8);
		harness.tapActor(screen.hud.stage, "StartLevelTapListener");
		harness.framesUntil(s -> screen.board.selectedId == 2 && screen.board.activeSlot.ready, 0.05f, 200);
		// The start tile is kept so its texture region can be compared after the jump.
		final Tile start = screen.board.activeSlot.square;
		jumpToAMarkedTile(harness, screen);
		// The tile it left has sunk and shows the used look.
		assertEquals(Assets.dalleBoisD.getRegionX(), start.getRegionX());
		assertEquals(Assets.dalleBoisD.getRegionY(), start.getRegionY());
	}

	/** Taps a standing tile that the ninja's marks show, and sees the ninja land on it. */
	static void jumpToAMarkedTile(final GameHarness harness, final GameScreen screen) {
		final Tile start = screen.board.activeSlot.square;
		final Tile target = harness.call(() -> {
			for (final Tile[] column : screen.board.grid) {
				for (final Tile tile : column) {
					if (tile.isMarked() && tile.isOccupied()) {
						return tile;
					}
				}
			}
			return null;
		});
		tapTile(harness, screen, target);
		harness.framesUntil(s -> screen.board.activeSlot.square != start && screen.board.activeSlot.ready, 0.05f, 100);
		assertEquals(target, screen.board.activeSlot.square);
	}

	@Test
	public void pauseResumeAndQuitALevel() {
		final GameScreen screen = openLevel(1, 8);
		harness.tapActor(screen.hud.stage, "StartLevelTapListener");
		harness.framesUntil(s -> screen.board.selectedId == 2, 0.05f, 200);
		// The dismiss tap must move the board to state 5 with the pause window shown; resuming
		// returns it to 2.
		harness.tapActor(screen.hud.stage, "DismissListener");
		harness.frames(30, 0.05f);
		assertEquals(5, screen.board.selectedId);
		assertTrue(harness.call(() -> ShellTest.shown(screen.hud.stage, PauseWindow.class)));
		harness.tapActor(screen.hud.stage, "ResumeTapListener");
		harness.framesUntil(s -> screen.board.selectedId == 2, 0.05f, 100);
		// The back key must pause the board too, and quitting from the pause window leads to the
		// level select.
		harness.key(Input.Keys.ESCAPE);
		harness.frames(30, 0.05f);
		assertEquals(5, screen.board.selectedId);
		harness.tapActor(screen.hud.stage, "QuitTapListener");
		harness.framesUntil(s -> s instanceof LevelSelectScreen, 0.1f, 400);
	}

	@Test
	public void aPowerChosenForTheFirstSlotIsKeptInTheSettings() {
		final GameScreen screen = openLevel(1, 8);
		// A player who has won the speed-up power.
		harness.run(() -> com.fenvodor.trappedpirat.support.LevelProgress.getInstance().unlock(25));
		harness.tapActor(screen.hud.stage, "SelectLevelTapListener");
		harness.frames(10, 0.05f);
		harness.tapActor(screen.hud.stage, "PopupTapListener");
		harness.frames(2, 0.05f);
		// The chosen power must sit in slot 0 both in the running game's settings and in a freshly
		// read store.
		assertEquals(25, harness.game.getSettings().getSelectedPowers()[0]);
		assertEquals(25, new SettingsStore().getSelectedPowers()[0]);
	}

	@Test
	public void theTutorialShowsItsFirstStepWhenTheSecondLevelStarts() {
		final GameScreen screen = openLevel(1, 2);
		harness.tapActor(screen.hud.stage, "StartLevelTapListener");
		harness.framesUntil(s -> ShellTest.shown(screen.hud.stage, TutorialWindow.class), 0.05f, 200);
	}

	@Test
	public void aLevelWonThroughBonusTimeShowsItsBonusPointsAndUnlocksTheNextOne() {
		final GameScreen screen = openLevel(1, 7);
		harness.tapActor(screen.hud.stage, "StartLevelTapListener");
		harness.framesUntil(s -> screen.board.selectedId == 2, 0.05f, 200);
		// The next level must be locked before the win, so the later check shows that this win
		// unlocked it.
		assertFalse(harness.game.getLevelSave().getLevel(1, 8).isUnlocked());
		// The ninja jumps to each dummy as it stands up, wave after wave, until the level is won.
		while (harness.framesUntil(s -> screen.board.selectedId != 2 || standingDummy(screen) != null, 0.1f, 3000) != null
				&& harness.call(() -> screen.board.selectedId) == 2) {
			if (!jumpToADummy(harness, screen)) {
				// The ninja's jumps have sunk every way there: the dummy is slashed for it.
				harness.run(() -> ((Creature) standingDummy(screen).getEffect()).slash());
			}
		}
		// Bonus time: the ninja jumps from coin to coin.
		harness.framesUntil(s -> screen.board.selectedId == 9, 0.05f, 200);
		while (harness.call(() -> screen.board.selectedId) == 9) {
			final Tile next = harness.call(() -> {
				Tile jump = null;
				for (final Tile[] column : screen.board.grid) {
					for (final Tile tile : column) {
						// The first marked, occupied tile is the fallback. Later tiles with type 1
						// to 3 replace it, so the last such tile in scan order wins when one
						// exists.
						if (tile.isMarked() && tile.isOccupied() && (jump == null || tile.type >= 1 && tile.type <= 3)) {
							jump = tile;
						}
					}
				}
				return jump;
			});
			// When no tile is marked yet, five frames pass before looking again.
			if (next == null) {
				harness.frames(5, 0.05f);
			} else {
				tapTile(harness, screen, next);
				// The wait also ends when bonus time stops, so a jump that ends it does not block
				// until the frame limit.
				harness.framesUntil(s -> screen.board.selectedId != 9 || screen.board.activeSlot.square == next && screen.board.activeSlot.ready, 0.05f, 100);
			}
		}
		harness.framesUntil(s -> ShellTest.shown(screen.hud.stage, EndWindow.class), 0.1f, 400);
		harness.frames(40, 0.05f);
		// The label text is parsed as an integer and must be positive; the raw text is the failure
		// message.
		final String bonus = harness.call(() -> ((Label) screen.hud.stage.getRoot().findActor("bonus_value")).getText().toString());
		assertTrue(bonus, Integer.parseInt(bonus) > 0);
		// A fresh LevelSaveStore reads the saved state, so the unlock must have been written.
		assertTrue(new LevelSaveStore(harness.game).getLevel(1, 8).isUnlocked());
		harness.tapActor(screen.hud.stage, "NextListener");
		harness.framesUntil(s -> ShellTest.shown(screen.hud.stage, StartGameWindow.class), 0.05f, 100);
		// Next keeps the same GameScreen and loads level 8 into its board.
		assertEquals(8, ((ChallengeBoard) screen.board).challenge.getLevel());
	}

	@Test
	public void aLevelWhoseTimeRunsOutIsLostAndCanBeRetried() {
		// Level 1-7 gives 120 seconds and has no enemy.
		final GameScreen screen = openLevel(1, 7);
		// The item panel's y is recorded before the start so its return to this position can be
		// checked after the retry.
		final float startY = harness.call(() -> screen.hud.itemPanel.getY());
		harness.tapActor(screen.hud.stage, "StartLevelTapListener");
		harness.framesUntil(s -> screen.board.selectedId == 2, 0.05f, 200);
		// 600 frames of 0.5 s allow up to 300 simulated seconds for the level's time to run out.
		harness.framesUntil(s -> ShellTest.shown(screen.hud.stage, LoseWindow.class), 0.5f, 600);
		final String tip = harness.call(() -> ((Label) screen.hud.stage.getRoot().findActor("tips_label")).getText().toString());
		// The lose window's tip must be the localized time-up text.
		assertEquals(TrappedPirateGame.localize("lose.window.timeup"), tip);
		harness.frames(40, 0.05f);
		harness.tapActor(screen.hud.stage, "RetryWindowListener");
		harness.framesUntil(s -> ShellTest.shown(screen.hud.stage, StartGameWindow.class), 0.05f, 100);
		// The start window slides back to where it stood, its start button on screen.
		harness.frames(30, 0.05f);
		// After 30 frames of 0.05 s the panel must be back within 0.01 of its first y.
		assertEquals(startY, harness.call(() -> screen.hud.itemPanel.getY()), 0.01f);
	}

	@Test
	public void afterTheLastLevelTheOutroLeadsToTheCreditsAndTheMenu() {
		harness = new GameHarness(false);
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		// The cutscene is set directly from the menu; 40 frames pass before a single tap moves it
		// on.
		harness.run(() -> harness.game.setCurrentScreen(new CutsceneScreen(harness.game, 2, null)));
		harness.frames(40, 0.1f);
		harness.tap(400, 240);
		harness.framesUntil(s -> s instanceof CreditsScreen, 0.1f, 100);
		// Frames of 1/30 s, up to 1500 of them (50 simulated seconds), are given for the credits
		// to return to the menu.
		harness.framesUntil(s -> s instanceof MenuScreen, 1 / 30f, 1500);
	}
}

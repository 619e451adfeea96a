/*
 * Drives the whole game through a GameHarness, starting at its main menu, and checks what the
 * menu's buttons leave behind: saved settings and scores, screen changes, and calls to the
 * platform. The harness taps actors found by their listener names and steps frames at fixed time
 * steps. Platform calls go through a RecordingPlatform proxy, so tests assert on its recorded
 * "name(args)" strings; one test uses the desktop platform instead. Each test builds its harness
 * in openMenu, and tearDown exits it without a null check, so every test must open one. Game tests
 * reuse StoryTest and ShellTest helpers to play and to detect windows.
 */
package com.fenvodor.trappedpirat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fenvodor.trappedpirat.desktop.DesktopPlatform;
import com.fenvodor.trappedpirat.dialogs.GameOverWindow;
import com.fenvodor.trappedpirat.dialogs.LoseWindow;
import com.fenvodor.trappedpirat.hud.actors.LevelIconActor;
import com.fenvodor.trappedpirat.menu.CreditsScreen;
import com.fenvodor.trappedpirat.menu.GameScreen;
import com.fenvodor.trappedpirat.menu.MenuScreen;

import org.junit.After;
import org.junit.Test;

public class MenuTest {

	/**
	 * JUnit 4 makes a new instance for each test method, so each test starts with an empty call
	 * list.
	 */
	private final RecordingPlatform recorder = new RecordingPlatform();
	private GameHarness harness;

	@After
	public void tearDown() {
		harness.exit();
	}

	private void openMenu() {
		openMenu(recorder.platform);
	}

	private void openMenu(final PlatformCallbacks platform) {
		// The recorder's proxy is passed as the platform, so every platform call the game makes
		// lands in recorder.calls.
		harness = new GameHarness(platform, null, false);
		// Waits up to 400 frames of 0.1 s for the menu, then steps 40 more frames, four simulated
		// seconds, before any tap is made.
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		harness.frames(40, 0.1f);
	}

	/** Menu, Play, then the solo window's button: its game's start window slides in. */
	private GameScreen openSoloGame(final String button) {
		openMenu();
		// Play opens the solo window; the 10 frames let it appear before the mode button is looked
		// up.
		harness.tapActor("PlayListener");
		harness.frames(10, 0.1f);
		return openGame(button);
	}

	private GameScreen openGame(final String button) {
		harness.tapActor(button);
		// The cast holds because framesUntil returned the screen that met the predicate; 30 frames
		// of 0.05 s (1.5 s) follow for the start window.
		final GameScreen screen = (GameScreen) harness.framesUntil(s -> s instanceof GameScreen, 0.1f, 400);
		harness.frames(30, 0.05f);
		return screen;
	}

	@Test
	public void anArcadeRunInAPickedSkinKeepsAndSubmitsANewBestScore() {
		final GameScreen screen = openSoloGame("ArcadeListener");
		// A skin picked in the start window dresses the ninja and is kept; a second tap closes.
		harness.tapActor(screen.hud.stage, "OpenSkinWindowListener2");
		harness.frames(10, 0.05f);
		// harness.tap takes screen coordinates, so the icon's corner is mapped from the settings
		// group's local space to the stage, then from the stage to the screen, on the harness's
		// thread.
		final Vector2 skin = harness.call(() -> {
			for (final Actor actor : screen.hud.settings.getChildren()) {
				if (actor instanceof LevelIconActor && "ninja5".equals(((LevelIconActor) actor).getSkinName())) {
					return screen.hud.stage.stageToScreenCoordinates(screen.hud.settings.localToStageCoordinates(new Vector2(actor.getX(), actor.getY())));
				}
			}
			throw new AssertionError("no ninja5 skin");
		});
		// The tap lands on the icon's (x, y) origin corner.
		harness.tap(skin.x, skin.y);
		harness.frames(2, 0.05f);
		// A fresh SettingsStore reads what was stored, so this checks that the pick was saved and
		// not only held in memory.
		assertEquals("ninja5", new SettingsStore().getSelectedSkin());
		assertEquals("ninja5", screen.board.activeSlot.getSkinName());
		harness.tap(skin.x, skin.y);
		harness.frames(10, 0.05f);
		harness.tapActor(screen.hud.stage, "CloseWindowListener");
		// selectedId 2 is the in-play state, which StoryTest's helpers wait for as well.
		harness.framesUntil(s -> screen.board.selectedId == 2, 0.05f, 200);
		// The ninja jumps to the dummy and slashes it, then falls into the water.
		assertTrue(StoryTest.jumpToADummy(harness, screen));
		harness.framesUntil(s -> screen.board.stats.combos == 1, 0.05f, 100);
		// The death is forced rather than waited for, so the run ends right after the first combo
		// has been counted.
		harness.run(() -> screen.board.activeSlot.die(false));
		harness.framesUntil(s -> ShellTest.shown(screen.hud.stage, LoseWindow.class), 0.1f, 400);
		// The total is read after the lose window shows; it must be positive, match the stored
		// best score, and appear verbatim in a recorded submitScore call.
		final int score = screen.board.stats.getTotal();
		assertTrue(score > 0);
		assertEquals(score, new LevelSaveStore(harness.game).getBestScore());
		assertTrue(recorder.called("submitScore(" + score + ")"));
	}

	@Test
	public void theSpeakerTurnsTheSoundOffAndTheChoiceIsKept() {
		openMenu();
		// No frames are stepped between the taps and the checks, so the sound change and its
		// saving must happen during the tap itself; both the runtime flag and the stored setting
		// are checked.
		harness.tapActor("DisableHostingListener");
		assertFalse(Assets.audioEnabled);
		assertFalse(new SettingsStore().isSoundEnabled());
		harness.tapActor("EnableHostingListener");
		assertTrue(new SettingsStore().isSoundEnabled());
	}

	@Test
	public void theSettingsOpenTheCreditsWhoseBackKeyReturnsToTheSettings() {
		openMenu();
		harness.tapActor("OpenSettingsListener");
		harness.frames(5, 0.1f);
		// The licences window is opened and closed before the credits, so the return path goes
		// through a settings window that has already shown another dialog.
		harness.tapActor("LicencesListener");
		harness.frames(5, 0.1f);
		harness.tapActor("LicenceCloseListener");
		harness.frames(5, 0.1f);
		harness.tapActor("CreditsListener");
		harness.framesUntil(s -> s instanceof CreditsScreen, 0.1f, 100);
		harness.frames(5, 0.1f);
		harness.key(com.badlogic.gdx.Input.Keys.ESCAPE);
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		harness.frames(20, 0.1f);
		// After the back key the menu must reopen with its settings window visible, not just show
		// the plain menu.
		assertTrue(harness.call(() -> ((MenuScreen) harness.game.getScreen()).settingsWindow.isVisible()));
	}

	@Test
	public void supportWebsiteShareAndRateGoToThePlatform() {
		openMenu();
		harness.tapActor("OpenSettingsListener");
		harness.frames(5, 0.1f);
		harness.tapActor("SupportListener");
		// The full call list is the failure message, so a mismatch in the recorded arguments shows
		// what was actually sent.
		assertTrue(recorder.calls.toString(), recorder.called("sendEmail(support@company.example, [NinjaSmash]Support/Suggestion)"));
		// The dialog opened by the support button is hidden before the next button is looked up.
		harness.tapActor("HideDialogListener");
		harness.frames(5, 0.1f);
		harness.tapActor("WebsiteListener");
		assertTrue(recorder.called("openUrl(http://www.game.example)"));
		// Laid out again, as on a window resize, the menu still shares once a tap.
		harness.run(() -> harness.game.resize(800, 480));
		harness.frames(40, 0.1f);
		harness.tapActor("ShareListener");
		// Counting matches with frequency instead of contains makes a second share recorded for
		// one tap fail the test.
		assertEquals(1, java.util.Collections.frequency(recorder.calls, "share(" + TrappedPirateGame.localize("ui.share.text") + ")"));
		harness.tapActor("RateUsTapListener");
		assertTrue(recorder.called("showRateUs()"));
	}

	@Test
	public void signingInOnTheDesktopEndsSignedOut() {
		// The desktop platform replaces the recorder here, so only the menu's own actors are
		// checked, not the calls.
		openMenu(new DesktopPlatform());
		harness.tapActor("SignInListener");
		harness.frames(2, 0.1f);
		// The sign-in window stays, and the signed-in buttons are hidden again.
		assertTrue(harness.call(() -> GameHarness.find(GameHarness.stageOf(harness.game.getScreen()).getRoot(), "SignInListener") != null));
		assertTrue(harness.call(() -> GameHarness.find(GameHarness.stageOf(harness.game.getScreen()).getRoot(), "SignOutListener") == null));
	}

	@Test
	public void quitLeavesTheApp() {
		openMenu();
		harness.tapActor("ReturnListener");
		harness.frames(20, 0.1f);
		// Twenty frames of 0.1 s give the quit path two simulated seconds to reach the platform's
		// onExit.
		assertTrue(recorder.called("onExit()"));
	}

	@Test
	public void trainingAgainstTwoComputerOpponentsPlaysToTheGameOverWindowAndAgain() {
		openSoloGame("TrainingListener");
		// The back key on the sliders window goes back to the solo window, as on the arcade's.
		harness.key(com.badlogic.gdx.Input.Keys.ESCAPE);
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		harness.frames(40, 0.1f);
		final GameScreen screen = openGame("TrainingListener");
		// The middle of the opponents slider: two.
		harness.tapActor(screen.hud.stage, "OpponentCountChangeListener");
		harness.tapActor(screen.hud.stage, "StartGameConfirmListener");
		// Waits for the in-play state after the confirm tap, with up to 200 frames of 0.05 s.
		harness.framesUntil(s -> screen.board.selectedId == 2, 0.05f, 200);
		// The first wave stands the sunk tiles up again, and the ninja still takes a tap.
		StoryTest.slashDummiesUntil(harness, screen, () -> screen.board.stats.levelsCompleted > 0);
		harness.framesUntil(s -> screen.board.activeSlot.ready, 0.05f, 100);
		StoryTest.jumpToAMarkedTile(harness, screen);
		// From here dummies are slashed until the board leaves the in-play state, which must end
		// in the game over window.
		StoryTest.slashDummiesWhileInPlay(harness, screen);
		harness.framesUntil(s -> ShellTest.shown(screen.hud.stage, GameOverWindow.class), 0.1f, 400);
		harness.frames(20, 0.05f);
		// Play Again slides the sliders back in place, and their Play starts the next match.
		harness.tapActor(screen.hud.stage, "RetryButtonListener");
		harness.frames(30, 0.05f);
		// The second match is played the same way; Exit must then lead back to the menu screen.
		harness.tapActor(screen.hud.stage, "StartGameConfirmListener");
		harness.framesUntil(s -> screen.board.selectedId == 2, 0.05f, 200);
		StoryTest.slashDummiesWhileInPlay(harness, screen);
		harness.framesUntil(s -> ShellTest.shown(screen.hud.stage, GameOverWindow.class), 0.1f, 400);
		harness.frames(20, 0.05f);
		harness.tapActor(screen.hud.stage, "ExitButtonListener");
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
	}
}

/*
 * Starts the game twice and checks the screens reached and the values stored in preferences. The
 * harness built with true must reach the cutscene and leave a stored flag false. The harness built
 * with false must go from the intro to the menu, with one window resize made while the intro is
 * fading out. Once the menu is reached, a long value and a key are checked in two preference sets.
 */
package com.fenvodor.trappedpirat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.fenvodor.trappedpirat.menu.CutsceneScreen;
import com.fenvodor.trappedpirat.menu.IntroScreen;
import com.fenvodor.trappedpirat.menu.MenuScreen;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

public class StartTest {

	private GameHarness harness;

	@After
	public void tearDown() {
		harness.exit();
	}

	@Test
	public void theFirstStartPlaysTheIntroAndLaterStartsOpenTheMenu() {
		harness = new GameHarness(true);
		harness.framesUntil(s -> s instanceof CutsceneScreen, 0.1f, 400);
		// The default passed is true, so the check also fails when the key was never written.
		assertFalse(harness.call(() -> Gdx.app.getPreferences("8qHPu8e9").getBoolean("Qh8q9G0", true)));
		// The first harness is exited here because tearDown only exits the one left in the field.
		harness.exit();

		harness = new GameHarness(false);
		// The window is resized once while the intro fades out to the menu.
		final boolean[] resized = {false};
		harness.framesUntil(s -> {
			if (!resized[0] && s instanceof IntroScreen && fading(s)) {
				harness.game.resize(800, 480);
				resized[0] = true;
			}
			return s instanceof MenuScreen;
		}, 0.1f, 400);
		// The cast to long selects the assertEquals(long, long) overload for the unboxed result.
		assertEquals(502L, (long) harness.call(() -> Gdx.app.getPreferences("8qHPu8e9").getLong("penfmge")));
		assertTrue(harness.call(() -> Gdx.app.getPreferences("czl29STFJ8").contains("VhTPud")));
	}

	/**
	 * Reads the private transitioning field by reflection; if the field is renamed, the lookup
	 * fails with an AssertionError instead of a silent false.
	 */
	private static boolean fading(final Object intro) {
		try {
			final Field field = IntroScreen.class.getDeclaredField("transitioning");
			field.setAccessible(true);
			return field.getBoolean(intro);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}

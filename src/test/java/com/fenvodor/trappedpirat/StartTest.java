package com.fenvodor.trappedpirat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.fenvodor.trappedpirat.menu.CutsceneScreen;
import com.fenvodor.trappedpirat.menu.MenuScreen;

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
		assertFalse(harness.call(() -> Gdx.app.getPreferences("8qHPu8e9").getBoolean("Qh8q9G0", true)));
		harness.exit();

		harness = new GameHarness(false);
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		assertEquals(502L, (long) harness.call(() -> Gdx.app.getPreferences("8qHPu8e9").getLong("penfmge")));
		assertTrue(harness.call(() -> Gdx.app.getPreferences("czl29STFJ8").contains("VhTPud")));
	}
}

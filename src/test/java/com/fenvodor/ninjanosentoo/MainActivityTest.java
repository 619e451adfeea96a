/*
 * Drives MainActivity under Robolectric, with the GL probe shadowed and the libGDX Android backend
 * instrumented, and checks how it wires the game, shows ads, asks for a rating, starts other apps
 * and restores a rank at sign-in. Each test builds its activity through start(), which keeps the
 * controller so tearDown can pause and stop it. Work the activity posts to the main looper only
 * takes effect once ShadowLooper.idleMainLooper() runs it.
 */
package com.fenvodor.ninjanosentoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.fenvodor.trappedpirat.SettingsStore;
import com.fenvodor.trappedpirat.objects.Flags;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {

	private ActivityController<MainActivity> controller;

	/**
	 * setup() takes the activity through create, start and resume, so the game and views exist
	 * when a test begins.
	 */
	private MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	@After
	public void tearDown() {
		// Null only if start() threw before assigning the controller.
		if (controller != null) {
			controller.pause().stop();
		}
	}

	@Test
	public void theActivityStartsTheGameWithItselfAsThePlatform() {
		final MainActivity activity = start();
		assertNotNull(activity.game);
		assertSame(activity, activity.game.platform);
		assertSame(activity, activity.game.platformBridge);
		assertSame(activity.network, activity.game.getNetwork());
		assertFalse(activity.isSignedIn());
		assertFalse(activity.isPremium());
	}

	@Test
	public void theBannerShowsAndHidesThroughTheAdHandler() {
		final MainActivity activity = start();
		activity.showAds(true);
		// Runs what showAds posted to the main looper before the visibility is read.
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		activity.showAds(false);
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, activity.adView.getVisibility());
		assertTrue(activity.isAdReady());
		activity.showAd();
		ShadowLooper.idleMainLooper();
		// The closed ad is loaded again for next time.
		assertTrue(activity.isAdReady());
	}

	@Test
	public void declinedRatingIsNotAskedAgain() {
		final MainActivity activity = start();
		assertTrue(activity.canAskForRating());
		activity.showRateUs();
		ShadowLooper.idleMainLooper();
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		// The neutral button declines, and the test expects the declined state stored in
		// SettingsStore, which a fresh instance reads back.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(new SettingsStore().isRateDialogShown());
		assertFalse(activity.canAskForRating());
	}

	@Test
	public void sharingAndLinksLeaveForOtherApps() {
		final MainActivity activity = start();
		activity.openUrl("http://www.game.example");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://www.game.example", started.getDataString());
		activity.share("my score");
		started = shadowOf(activity).getNextStartedActivity();
		// Sharing starts a chooser, so the text sits on the wrapped intent under EXTRA_INTENT, not
		// on the started one.
		assertEquals("my score", ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aWonRankIsRestoredFromTheAchievementsAtTheNextSignIn() {
		MainActivity activity = start();
		// Signed out, a won stage leaves the rank at STAGE_NONE.
		activity.setFlag(Flags.STAGE_1, 1);
		assertEquals(Flags.STAGE_NONE, activity.getRank());
		activity.signIn();
		activity.setFlag(Flags.STAGE_1, 1);
		activity.setFlag(Flags.STAGE_2, 1);
		assertEquals(Flags.STAGE_2, activity.getRank());
		final com.google.android.gms.common.api.GoogleApiClient player = activity.apiClient;
		// Stops the first activity; controller is then reassigned, so tearDown stops the second
		// one.
		controller.pause().stop();

		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Handing over the first activity's signed-in client lets the new sign-in read the
		// achievements recorded before, which yields STAGE_2 again.
		activity.apiClient = player;
		activity.signIn();
		assertEquals(Flags.STAGE_2, activity.getRank());
	}
}

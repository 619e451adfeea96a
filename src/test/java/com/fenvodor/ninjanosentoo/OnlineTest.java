package com.fenvodor.ninjanosentoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenvodor.trappedpirat.GameHarness;
import com.fenvodor.trappedpirat.LanTest;
import com.fenvodor.trappedpirat.menu.MenuScreen;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.objects.Flags;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitations;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Online play on the Android start, through the in-memory Play Games stand-in. The game runs
 * headless beside the activity; a second activity plays the other player where one is needed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class OnlineTest {

	private MainActivity activity;
	private GameHarness harness;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		harness = new GameHarness(activity, activity.network, false);
		activity.game = harness.game;
		activity.signIn();
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		harness.frames(40, 0.1f);
	}

	@After
	public void tearDown() {
		harness.exit();
	}

	private static Object field(final Object owner, final String name) throws ReflectiveOperationException {
		final java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private Stage stage() {
		return harness.call(() -> GameHarness.stageOf(harness.game.getScreen()));
	}

	/** The online window, which the arena's Online button opens on a device. */
	private void openOnlineWindow() throws Exception {
		harness.run(() -> {
			try {
				final java.lang.reflect.Method show = MenuScreen.class.getDeclaredMethod("showRankMenu");
				show.setAccessible(true);
				show.invoke(harness.game.getScreen());
			} catch (final ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
		harness.frames(20, 0.05f);
	}

	/** Another signed-in player picks this one on the select-opponents screen. */
	private MainActivity invitedByAnotherPlayer() {
		final MainActivity inviter = Robolectric.buildActivity(MainActivity.class).setup().get();
		harness.restoreGdx();
		invite(inviter);
		return inviter;
	}

	private void invite(final MainActivity inviter) {
		inviter.signIn();
		final ArrayList<String> invited = new ArrayList<>();
		invited.add(activity.apiClient.getPlayerId());
		inviter.onActivityResult(MainActivity.REQUEST_INVITE, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, invited));
	}

	@Test
	public void aQuickGameFillsARoomWhoseHostIsThisPlayer() throws Exception {
		openOnlineWindow();
		harness.tapActor(stage(), "QuickGameListener");
		ShadowLooper.idleMainLooper();
		final ShadowActivity.IntentForResult waitingRoom = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MainActivity.REQUEST_WAITING_ROOM, waitingRoom.requestCode);
		// Three stand-in opponents fill the room; this player hosts it and sees them counted.
		assertTrue(harness.call(() -> ((MenuScreen) harness.game.getScreen()).overlay.isVisible()));
		assertEquals(3, field(harness.call(() -> ((MenuScreen) harness.game.getScreen()).overlay), "playerCount"));
	}

	@Test
	public void theInboxJoinsTheRoomOfAChosenInvitation() throws Exception {
		final MainActivity inviter = invitedByAnotherPlayer();
		final String invitation = (String) field(activity.network, "roomId");
		// The invitation is declined when it shows, and chosen later in the inbox.
		harness.framesUntil(s -> ((MenuScreen) s).invitationDialog.hasParent(), 0.05f, 100);
		harness.frames(20, 0.05f);
		harness.tapActor(stage(), "HideWindowListener");
		harness.frames(20, 0.05f);

		openOnlineWindow();
		harness.tapActor(stage(), "ShowInvitationsListener");
		ShadowLooper.idleMainLooper();
		assertEquals(MainActivity.REQUEST_INBOX, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		activity.onActivityResult(MainActivity.REQUEST_INBOX, Activity.RESULT_OK, new Intent().putExtra(Invitations.EXTRA_INVITATION, invitation));
		inviter.network.applyBoardInfos(new LocalNetwork.BoardInfos(113, 2, 3, 2));
		harness.framesUntil(s -> s instanceof MultiplayerScreen, 0.05f, 400);
	}

	@Test
	public void anAcceptedInvitationsMatchCarriesMovesAndTheWinnersRankAdvances() throws Exception {
		// The inviter's game runs too, and hosts the room; this player accepts the invitation.
		final MainActivity inviter = Robolectric.buildActivity(MainActivity.class).setup().get();
		harness.restoreGdx();
		final GameHarness host = new GameHarness(harness, inviter, inviter.network);
		inviter.game = host.game;
		host.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		invite(inviter);
		harness.framesUntil(s -> ((MenuScreen) s).invitationDialog.hasParent(), 0.05f, 100);
		harness.frames(20, 0.05f);
		harness.tapActor(stage(), "StartHostListener");

		// The host starts with the settings window's choices once the room is full.
		LanTest.until(host, harness, () -> GameHarness.find(((MenuScreen) host.game.getScreen()).overlay, "FirstOptionTapListener") != null, 400);
		host.tapActor(LanTest.stage(host), "FirstOptionTapListener");
		LanTest.until(host, harness, () -> host.game.getScreen() instanceof MultiplayerScreen && harness.game.getScreen() instanceof MultiplayerScreen, 800);
		assertEquals(Flags.STAGE_NONE, inviter.getRank());
		LanTest.playToTheHostsWin(host, harness);
		assertEquals(Flags.ROOKIE, inviter.getRank());
	}
}

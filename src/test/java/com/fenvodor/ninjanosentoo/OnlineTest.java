package com.fenvodor.ninjanosentoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.fenvodor.trappedpirat.GameHarness;
import com.fenvodor.trappedpirat.LanTest;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.menu.MenuScreen;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.objects.Flags;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

	private static Stage stage(final GameHarness player) {
		return LanTest.stage(player);
	}

	/** The online window, through the arena's Online button, which shows on a device. */
	private static void openOnlineWindow(final GameHarness player) {
		player.tapActor(stage(player), "ArenaListener");
		player.frames(10, 0.1f);
		player.tapActor(stage(player), "OnlineNetworkListener");
		player.frames(20, 0.05f);
	}

	/** Another signed-in player on another device, whose game runs beside this one's. */
	private GameHarness anotherPlayer() {
		final MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
		harness.restoreGdx();
		final GameHarness player = new GameHarness(harness, other, other.network);
		other.game = player.game;
		other.signIn();
		player.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		player.frames(40, 0.1f);
		return player;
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
	public void fourPlayersTappingQuickGameShareOneRoomAndPlayAMatchToItsResult() throws Exception {
		// A quick game asks for three auto-matched opponents.
		final List<GameHarness> players = new ArrayList<>(Arrays.asList(harness, anotherPlayer(), anotherPlayer(), anotherPlayer()));
		for (final GameHarness player : players) {
			openOnlineWindow(player);
			player.tapActor(stage(player), "QuickGameListener");
		}
		ShadowLooper.idleMainLooper();
		assertEquals(MainActivity.REQUEST_WAITING_ROOM, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		// The lowest participant id hosts, and counts the three others on its settings window.
		final GameHarness host = players.stream().filter(p -> p.call(() -> ((MenuScreen) p.game.getScreen()).overlay.isVisible())).findFirst().get();
		players.remove(host);
		assertEquals(3, field(host.call(() -> ((MenuScreen) host.game.getScreen()).overlay), "playerCount"));
		host.tapActor(stage(host), "FirstOptionTapListener");
		final GameHarness[] others = players.toArray(new GameHarness[0]);
		LanTest.until(() -> players.stream().allMatch(p -> p.game.getScreen() instanceof MultiplayerScreen), 800, host, others[0], others[1], others[2]);
		LanTest.playToTheHostsWin(host, others);
	}

	@Test
	public void theInboxJoinsTheRoomOfAChosenInvitation() throws Exception {
		final MainActivity inviter = invitedByAnotherPlayer();
		final String invitation = (String) field(activity.network, "roomId");
		// The invitation is declined when it shows, and chosen later in the inbox.
		harness.framesUntil(s -> ((MenuScreen) s).invitationDialog.hasParent(), 0.05f, 100);
		harness.frames(20, 0.05f);
		harness.tapActor(stage(harness), "HideWindowListener");
		harness.frames(20, 0.05f);

		openOnlineWindow(harness);
		harness.tapActor(stage(harness), "ShowInvitationsListener");
		ShadowLooper.idleMainLooper();
		assertEquals(MainActivity.REQUEST_INBOX, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		activity.onActivityResult(MainActivity.REQUEST_INBOX, Activity.RESULT_OK, new Intent().putExtra(Invitations.EXTRA_INVITATION, invitation));
		inviter.network.applyBoardInfos(new LocalNetwork.BoardInfos(113, 2, 3, 2));
		harness.framesUntil(s -> s instanceof MultiplayerScreen, 0.05f, 400);
	}

	/**
	 * This player accepts the invitation as it shows, and the host starts with the settings
	 * window's choices once the room is full: both open the match.
	 */
	private void acceptAMatch(final MainActivity inviter, final GameHarness host) {
		invite(inviter);
		harness.framesUntil(s -> ((MenuScreen) s).invitationDialog.hasParent(), 0.05f, 100);
		harness.frames(20, 0.05f);
		harness.tapActor(stage(harness), "StartHostListener");
		LanTest.until(() -> GameHarness.find(((MenuScreen) host.game.getScreen()).overlay, "FirstOptionTapListener") != null, 400, host, harness);
		host.tapActor(stage(host), "FirstOptionTapListener");
		LanTest.until(() -> host.game.getScreen() instanceof MultiplayerScreen && harness.game.getScreen() instanceof MultiplayerScreen, 800, host, harness);
	}

	@Test
	public void anAcceptedInvitationsMatchCarriesMovesAndTheWinnersRankShowsInTheOnlineWindow() throws Exception {
		// The inviter's game runs too, and hosts the room; this player accepts the invitation.
		final MainActivity inviter = Robolectric.buildActivity(MainActivity.class).setup().get();
		harness.restoreGdx();
		final GameHarness host = new GameHarness(harness, inviter, inviter.network);
		inviter.game = host.game;
		host.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		acceptAMatch(inviter, host);
		assertEquals(Flags.STAGE_NONE, inviter.getRank());
		LanTest.playToTheHostsWin(host, harness);
		assertEquals(Flags.ROOKIE, inviter.getRank());

		// Back in the menu, the winner's online window shows the new rank.
		host.tapActor(stage(host), "QuitTapListener2");
		host.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		host.frames(40, 0.1f);
		openOnlineWindow(host);
		final Label rank = host.call(() -> GameHarness.stageOf(host.game.getScreen()).getRoot().findActor("multiplayer-rank-label"));
		assertEquals(TrappedPirateGame.localize("ui.menuscreen.arena.rank.label") + " " + TrappedPirateGame.localize("ui.menuscreen.arena.rookie"),
				host.call(() -> rank.getText().toString()));

		// The guest, told that the host left, goes back to its menu (the play assets that the
		// host's game unloaded are loaded again for it in this process), and the same host invites
		// it to a second match, which both open.
		harness.run(com.fenvodor.trappedpirat.Assets::loadPlayAssets);
		for (int i = 0; i < 400 && !harness.call(com.fenvodor.trappedpirat.Assets::finishPlayAssets); i++) {
			harness.call(() -> null);
		}
		LanTest.until(() -> LanTest.board(harness).selectedId == 6, 400, harness, host);
		harness.tapActor(stage(harness), "ErrorQuitListener");
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		harness.frames(40, 0.1f);
		acceptAMatch(inviter, host);
	}
}

package com.fenvodor.trappedpirat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenvodor.trappedpirat.boards.multi.LocalSyncBoard;
import com.fenvodor.trappedpirat.boards.multi.MultiplayerBoard;
import com.fenvodor.trappedpirat.boards.multi.TileBoard;
import com.fenvodor.trappedpirat.dialogs.GameResultWindow;
import com.fenvodor.trappedpirat.menu.MenuScreen;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.multi.local.LocalGameManager;
import com.fenvodor.trappedpirat.objects.Tile;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Two games in one process play a LAN match over Kryonet on 127.0.0.1: one hosts, the other
 * joins, both driven through the menus.
 */
public class LanTest {

	private GameHarness host;
	private GameHarness client;

	@Before
	public void setUp() {
		System.setProperty("trappedpirat.lanHost", "127.0.0.1");
		host = new GameHarness(new RecordingPlatform().platform, null, false);
		client = new GameHarness(host, new RecordingPlatform().platform, null);
	}

	@After
	public void tearDown() {
		host.run(() -> {
			final MenuScreen menu = host.game.getScreen() instanceof MenuScreen ? (MenuScreen) host.game.getScreen() : null;
			if (host.game.getNetwork() instanceof LocalGameManager) {
				((LocalGameManager) host.game.getNetwork()).stopServer();
			}
			if (menu != null && menu.networkManager != null) {
				menu.networkManager.stopServer();
			}
		});
		client.run(() -> client.game.getNetwork().leaveMatch());
		host.exit();
	}

	private void until(final BooleanSupplier condition, final int maxFrames) {
		until(host, client, condition, maxFrames);
	}

	/**
	 * Renders both games in turn, with a moment of real time for the network between frames. The
	 * frame time (0.04 s) never lands exactly on a jump's 0.15 s delay, where the tween engine's
	 * rounding would end the jump backwards.
	 */
	public static void until(final GameHarness host, final GameHarness client, final BooleanSupplier condition, final int maxFrames) {
		for (int i = 0; i < maxFrames; i++) {
			host.frames(1, 0.04f);
			client.frames(1, 0.04f);
			if (host.call(condition::getAsBoolean)) {
				return;
			}
			try {
				Thread.sleep(5);
			} catch (final InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("not reached; host " + host.game.getScreen() + ", client " + client.game.getScreen());
	}

	public static Stage stage(final GameHarness harness) {
		return harness.call(() -> GameHarness.stageOf(harness.game.getScreen()));
	}

	/** Main menu, then the games controller icon (shown once the share icon was used), then Local. */
	private void openJoinWindow(final GameHarness harness) {
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		harness.frames(40, 0.1f);
		harness.tapActor(stage(harness), "ShareListener");
		harness.tapActor(stage(harness), "ArenaListener");
		harness.frames(10, 0.1f);
		harness.tapActor(stage(harness), "LocalNetworkListener");
		harness.frames(10, 0.1f);
		harness.tapActor(stage(harness), "HostToggleListener");
	}

	public static TileBoard board(final GameHarness harness) {
		return ((MultiplayerScreen) harness.game.getScreen()).board;
	}

	private static Tile markedTile(final TileBoard board) {
		for (final Tile[] column : board.grid) {
			for (final Tile tile : column) {
				if (tile.isMarked() && tile.isOccupied() && tile.getEffect() == null) {
					return tile;
				}
			}
		}
		throw new AssertionError("no move");
	}

	/** The host hosts, the client joins, and the host starts with the settings window's choices. */
	private void joinAMatch() {
		openJoinWindow(host);
		host.tapActor(stage(host), "LocalHostCheckListener");
		openJoinWindow(client);
		client.tapActor(stage(client), "LocalGameDialogListener");
		// The host counts the player who joined, and starts with the window's settings.
		until(() -> GameHarness.find(((MenuScreen) host.game.getScreen()).overlay, "FirstOptionTapListener") != null, 400);
		host.tapActor(stage(host), "FirstOptionTapListener");
		until(() -> host.game.getScreen() instanceof MultiplayerScreen && client.game.getScreen() instanceof MultiplayerScreen, 800);
		assertTrue(board(host) instanceof MultiplayerBoard);
		assertTrue(board(client) instanceof LocalSyncBoard);

	}

	/**
	 * In a match that both games have opened: the host starts it, a move travels each way, and
	 * the host's ninja slashes dummies until it wins.
	 */
	public static void playToTheHostsWin(final GameHarness host, final GameHarness client) {
		// The client's star shows in the host's lobby; the host starts the match.
		until(host, client, () -> board(host).getSelectedIndex() == 1 && GameHarness.find(GameHarness.stageOf(host.game.getScreen()).getRoot(), "StartListener") != null
				&& host.game.getNetwork().getNbParticipants() == 2, 400);
		host.tapActor(stage(host), "StartListener");
		until(host, client, () -> board(host).selectedId == 2 && board(client).selectedId == 2, 800);
		assertEquals(2, board(client).getSelectedIndex());

		// A move made on the client arrives on the host, and one made on the host on the client.
		final Tile clientMove = client.call(() -> markedTile(board(client)));
		client.run(() -> board(client).setCellVisible(2, clientMove.column, clientMove.row, true));
		until(host, client, () -> board(host).getSlot(2).square.column == clientMove.column && board(host).getSlot(2).square.row == clientMove.row
				&& board(host).getSlot(2).ready, 400);
		final Tile hostMove = host.call(() -> markedTile(board(host)));
		host.run(() -> board(host).setCellVisible(1, hostMove.column, hostMove.row, true));
		until(host, client, () -> board(client).getSlot(1).square.column == hostMove.column
				&& board(client).getSlot(1).square.row == hostMove.row, 400);

		// The host's ninja slashes dummies until it reaches the match's target: both show the result.
		until(host, client, () -> {
			final TileBoard board = board(host);
			if (board.pendingEffect != null && !board.pendingEffect.isSlashed() && board.selectedId == 2) {
				board.applyPowerUp(1, 11, board.pendingEffect.getGroup(), board.pendingEffect.getLayer());
			}
			return board.selectedId == 4;
		}, 2000);
		until(host, client, () -> board(client).selectedId == 3, 400);
	}

	@Test
	public void aHostedMatchIsJoinedAndItsMovesAndResultReachBothGames() {
		joinAMatch();
		playToTheHostsWin(host, client);
		assertTrue(host.call(() -> ShellTest.shown(GameHarness.stageOf(host.game.getScreen()), GameResultWindow.class)));
		assertTrue(client.call(() -> ShellTest.shown(GameHarness.stageOf(client.game.getScreen()), GameResultWindow.class)));
	}

	@Test
	public void aPlayerWhoLeavesTheLobbyShowsTheHostTheNetworkError() {
		joinAMatch();
		until(() -> host.game.getNetwork().getNbParticipants() == 2, 400);
		client.tapActor(stage(client), "QuitListener");
		// Both games share one set of assets in this process: the play assets that the client
		// unloaded on leaving are loaded again for the host.
		host.run(Assets::loadPlayAssets);
		for (int i = 0; i < 400 && !host.call(Assets::finishPlayAssets); i++) {
			host.call(() -> null);
		}
		host.framesUntil(s -> board(host).selectedId == 6, 0.04f, 400);
	}
}

package com.fenvodor.trappedpirat;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.fenvodor.trappedpirat.boards.multi.LocalSyncBoard;
import com.fenvodor.trappedpirat.boards.multi.MultiplayerBoard;
import com.fenvodor.trappedpirat.boards.multi.TileBoard;
import com.fenvodor.trappedpirat.dialogs.GameResultWindow;
import com.fenvodor.trappedpirat.menu.MenuScreen;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.esotericsoftware.kryonet.Client;
import com.fenvodor.trappedpirat.multi.local.ClientConnection;
import com.fenvodor.trappedpirat.multi.local.LocalGameManager;
import com.fenvodor.trappedpirat.objects.Tile;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
		until(condition, maxFrames, host, client);
	}

	/**
	 * Renders the games in turn, with a moment of real time for the network between frames, until
	 * the condition holds on the first one's thread. The frame time (0.04 s) never lands exactly on
	 * a jump's 0.15 s delay, where the tween engine's rounding would end the jump backwards.
	 */
	public static void until(final BooleanSupplier condition, final int maxFrames, final GameHarness... games) {
		for (int i = 0; i < maxFrames; i++) {
			for (final GameHarness game : games) {
				game.frames(1, 0.04f);
			}
			if (games[0].call(condition::getAsBoolean)) {
				return;
			}
			try {
				Thread.sleep(5);
			} catch (final InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		final StringBuilder screens = new StringBuilder();
		for (final GameHarness game : games) {
			screens.append(' ').append(game.game.getScreen());
		}
		throw new AssertionError("not reached; screens" + screens);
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

	private static Dialog readyDialog(final GameHarness harness) {
		return ((MultiplayerScreen) harness.game.getScreen()).hud.loadingPopup;
	}

	/** The match plays on every game, and the Get Ready dialog has closed on each. */
	private static void allPlay(final GameHarness... games) {
		until(() -> {
			for (final GameHarness game : games) {
				if (board(game).selectedId != 2 || readyDialog(game).hasParent()) {
					return false;
				}
			}
			return true;
		}, 800, games);
	}

	private static final int[][] JUMPS = {{1, 2}, {2, 1}, {-1, 2}, {-2, 1}, {1, -2}, {2, -1}, {-1, -2}, {-2, -1}};

	/** The standing tiles a knight's jump away from the tile. */
	private static List<Tile> jumpsFrom(final TileBoard board, final Tile tile) {
		final List<Tile> tiles = new ArrayList<>();
		for (final int[] jump : JUMPS) {
			final int column = tile.column + jump[0];
			final int row = tile.row + jump[1];
			if (column >= 0 && column < board.grid.length && row >= 0 && row < board.grid[0].length && board.grid[column][row].isOccupied()) {
				tiles.add(board.grid[column][row]);
			}
		}
		return tiles;
	}

	/**
	 * The player's next jump: the first of a shortest path to the dummy over standing tiles, and
	 * among equals the one with most jumps onward.
	 */
	private static Tile nextMove(final TileBoard board) {
		final Map<Tile, Integer> jumpsToDummy = new HashMap<>();
		final ArrayDeque<Tile> queue = new ArrayDeque<>();
		if (board.pendingEffect != null && !board.pendingEffect.isSlashed()) {
			queue.add(board.grid[board.pendingEffect.getGroup()][board.pendingEffect.getLayer()]);
			jumpsToDummy.put(queue.peek(), 0);
		}
		while (!queue.isEmpty()) {
			final Tile tile = queue.poll();
			for (final Tile next : jumpsFrom(board, tile)) {
				if (!jumpsToDummy.containsKey(next)) {
					jumpsToDummy.put(next, jumpsToDummy.get(tile) + 1);
					queue.add(next);
				}
			}
		}
		final List<Tile> moves = markedMoves(board);
		if (moves.isEmpty()) {
			throw new AssertionError("no move");
		}
		moves.sort(Comparator.comparingInt((Tile tile) -> jumpsToDummy.getOrDefault(tile, Integer.MAX_VALUE))
				.thenComparingInt(tile -> -jumpsFrom(board, tile).size()));
		return moves.get(0);
	}

	/** The player taps the next move where the board shows it, and the piece lands there. */
	private static Tile move(final GameHarness player, final GameHarness... others) {
		final Tile tile = player.call(() -> nextMove(board(player)));
		tap(player, tile);
		until(() -> board(player).activeSlot.square == tile && board(player).activeSlot.ready || board(player).selectedId != 2, 200, all(player, others));
		return tile;
	}

	/** The standing free tiles that the player's marks show. */
	private static List<Tile> markedMoves(final TileBoard board) {
		final List<Tile> moves = new ArrayList<>();
		for (final Tile[] column : board.grid) {
			for (final Tile tile : column) {
				if (tile.isMarked() && tile.isOccupied() && !tile.hasAnyJumpy()) {
					moves.add(tile);
				}
			}
		}
		return moves;
	}

	/** A tap on the tile where the player's board shows it. */
	private static void tap(final GameHarness player, final Tile tile) {
		final Vector3 point = player.call(() -> ((MultiplayerScreen) player.game.getScreen()).controller.camera
				.project(new Vector3(tile.getX() + tile.getWidth() / 2, tile.getY() + tile.getHeight() / 2, 0)));
		player.tap(point.x, 480 - point.y);
	}

	/**
	 * Once a dummy stands, the player jumps one step towards it. A player whose jumps have sunk
	 * every way on waits while the others jump where they can go least far on, until no piece can
	 * move: then the board stands its tiles up again.
	 */
	private static void towardsTheDummy(final GameHarness player, final GameHarness... others) {
		final GameHarness[] games = all(player, others);
		until(() -> board(player).pendingEffect != null && !board(player).pendingEffect.isSlashed() || board(player).selectedId != 2, 200, games);
		while (player.call(() -> board(player).selectedId == 2 && markedMoves(board(player)).isEmpty())) {
			final GameHarness other = Arrays.stream(others).filter(o -> !o.call(() -> markedMoves(board(o)).isEmpty())).findFirst().orElse(null);
			if (other == null) {
				until(() -> !markedMoves(board(player)).isEmpty() || board(player).selectedId != 2, 200, games);
			} else {
				final Tile tile = other.call(() -> Collections.min(markedMoves(board(other)), Comparator.comparingInt(
						(Tile t) -> jumpsFrom(board(other), t).size() + (t.type == 11 ? 100 : 0))));
				tap(other, tile);
				until(() -> board(other).activeSlot.square == tile && board(other).activeSlot.ready || board(other).selectedId != 2, 200, games);
			}
		}
		if (player.call(() -> board(player).selectedId) == 2) {
			move(player, others);
		}
	}

	private static GameHarness[] all(final GameHarness first, final GameHarness... others) {
		final GameHarness[] games = new GameHarness[1 + others.length];
		games[0] = first;
		System.arraycopy(others, 0, games, 1, others.length);
		return games;
	}

	/**
	 * The host hosts, the client joins, and the host starts with the settings window's choices,
	 * after tapping the given ones.
	 */
	private void joinAMatch(final String... choices) {
		openJoinWindow(host);
		host.tapActor(stage(host), "LocalHostCheckListener");
		openJoinWindow(client);
		client.tapActor(stage(client), "LocalGameDialogListener");
		// The host counts the player who joined, and starts with the window's settings.
		until(() -> GameHarness.find(((MenuScreen) host.game.getScreen()).overlay, "FirstOptionTapListener") != null, 400);
		// Kryonet's own messages (a keep-alive, here a ping) reach the host before any match.
		client.run(() -> {
			try {
				final java.lang.reflect.Field kryonet = ClientConnection.class.getDeclaredField("client");
				kryonet.setAccessible(true);
				((Client) kryonet.get(client.game.getNetwork())).updateReturnTripTime();
			} catch (final ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
		for (final String choice : choices) {
			host.tapActor(stage(host), choice);
		}
		host.tapActor(stage(host), "FirstOptionTapListener");
		until(() -> host.game.getScreen() instanceof MultiplayerScreen && client.game.getScreen() instanceof MultiplayerScreen, 800);
		assertTrue(board(host) instanceof MultiplayerBoard);
		assertTrue(board(client) instanceof LocalSyncBoard);

	}

	/**
	 * In a match that every game has opened: the host starts it, a move travels each way between
	 * the host and the first other player, and the host's ninja slashes dummies until it wins.
	 */
	public static void playToTheHostsWin(final GameHarness host, final GameHarness... clients) {
		final GameHarness[] games = all(host, clients);
		final GameHarness client = clients[0];
		startTheMatch(games);

		// A move made on a client arrives on the host, and one made on the host on the client.
		final int seat = client.call(() -> board(client).getSelectedIndex());
		final Tile clientMove = move(client, all(host, Arrays.copyOfRange(clients, 1, clients.length)));
		until(() -> board(host).getSlot(seat).square.column == clientMove.column && board(host).getSlot(seat).square.row == clientMove.row
				&& board(host).getSlot(seat).ready, 400, games);
		final Tile hostMove = move(host, clients);
		until(() -> board(client).getSlot(1).square.column == hostMove.column
				&& board(client).getSlot(1).square.row == hostMove.row, 400, games);

		// The host's ninja jumps onto dummies until it reaches the match's target: all show the result.
		for (int i = 0; i < 60 && host.call(() -> board(host).selectedId) == 2; i++) {
			towardsTheDummy(host, clients);
		}
		until(() -> {
			for (final GameHarness other : clients) {
				if (board(other).selectedId != 3) {
					return false;
				}
			}
			return board(host).selectedId == 4;
		}, 400, games);
	}

	/** The others' stars show in the host's lobby; the host starts the match, and all play. */
	private static void startTheMatch(final GameHarness... games) {
		final GameHarness host = games[0];
		until(() -> board(host).getSelectedIndex() == 1 && GameHarness.find(GameHarness.stageOf(host.game.getScreen()).getRoot(), "StartListener") != null
				&& host.game.getNetwork().getNbParticipants() == games.length, 400, games);
		host.tapActor(stage(host), "StartListener");
		allPlay(games);
	}

	private static boolean dialogShown(final GameHarness game) {
		for (final Actor actor : GameHarness.stageOf(game.game.getScreen()).getActors()) {
			if (actor instanceof Dialog) {
				return true;
			}
		}
		return false;
	}

	private static boolean allStanding(final TileBoard board) {
		for (final Tile[] column : board.grid) {
			for (final Tile tile : column) {
				if (!tile.isOccupied()) {
					return false;
				}
			}
		}
		return true;
	}

	@Test
	public void aBattleMatchStandsSunkTilesUpAndGoesToWhoWinsTheRounds() {
		joinAMatch("SecondOptionTapListener");
		startTheMatch(host, client);
		// BATTLE raises no dummy.
		until(() -> board(host).pendingMoves == 115 && board(host).pendingEffect == null, 1);

		// Every tile but the pieces' own and one jump of the host's ninja has sunk, and the ninja
		// takes that jump: once no piece has been able to move for more than 4 seconds, the sunk
		// tiles stand up again on both boards.
		final Tile last = host.call(() -> nextMove(board(host)));
		for (final GameHarness game : all(host, client)) {
			game.run(() -> {
				for (final Tile[] column : board(game).grid) {
					for (final Tile tile : column) {
						if (!tile.hasAnyJumpy() && (tile.column != last.column || tile.row != last.row)) {
							tile.disable();
						}
					}
				}
			});
		}
		move(host, client);
		until(() -> allStanding(board(host)) && allStanding(board(client)), 200);

		// The host's ninja jumps back onto the tile it sank, three times: each fall starts the
		// next round on both boards, and the client's piece, still standing, wins the rounds.
		for (int round = 1; round <= 3; round++) {
			until(() -> board(host).selectedId == 2 && board(client).selectedId == 2 && !dialogShown(host) && !dialogShown(client), 400);
			final Tile start = host.call(() -> board(host).activeSlot.square);
			move(host, client);
			tap(host, start);
			final int won = round;
			until(() -> board(host).getSlot(2).kills == won && board(client).getSlot(2).kills == won, 400);
		}
		until(() -> board(host).selectedId == 4 && board(client).selectedId == 3, 400);
		assertTrue(host.call(() -> ShellTest.shown(GameHarness.stageOf(host.game.getScreen()), GameResultWindow.class)));
		assertTrue(client.call(() -> ShellTest.shown(GameHarness.stageOf(client.game.getScreen()), GameResultWindow.class)));
		assertTrue(host.call(() -> board(host).pendingEffect == null && board(client).pendingEffect == null));
	}

	@Test
	public void aHostedMatchIsJoinedAndItsMovesAndResultReachBothGames() {
		joinAMatch();
		playToTheHostsWin(host, client);
		assertTrue(host.call(() -> ShellTest.shown(GameHarness.stageOf(host.game.getScreen()), GameResultWindow.class)));
		assertTrue(client.call(() -> ShellTest.shown(GameHarness.stageOf(client.game.getScreen()), GameResultWindow.class)));

		// Play Again on both: the second match raises dummies again, and slashing one counts.
		host.tapActor(stage(host), "PlayAgainTapListener");
		until(() -> GameHarness.find(GameHarness.stageOf(client.game.getScreen()).getRoot(), "PlayAgainTapListener") != null, 400);
		client.tapActor(stage(client), "PlayAgainTapListener");
		allPlay(host, client);
		for (int i = 0; i < 40 && host.call(() -> board(host).getSlot(1).kills) == 0; i++) {
			towardsTheDummy(host, client);
		}
		until(() -> board(client).getSlot(1).kills == 1, 400);

		// The in-match menu's Quit leads to the menu; the other player is told.
		host.key(Input.Keys.ESCAPE);
		host.tapActor(stage(host), "QuitListener");
		hostLeavesToTheMenu();
		until(() -> board(client).selectedId == 6, 400);
	}

	/**
	 * The host's game reaches its menu. Both games share one set of assets in this process: the
	 * play assets that the host unloaded on leaving are loaded again for the client.
	 */
	private void hostLeavesToTheMenu() {
		host.framesUntil(s -> s instanceof MenuScreen, 0.04f, 400);
		client.run(Assets::loadPlayAssets);
		for (int i = 0; i < 400 && !client.call(Assets::finishPlayAssets); i++) {
			client.call(() -> null);
		}
	}

	@Test
	public void theHostQuittingAfterAMatchShowsTheNetworkErrorAndCanHostAgain() {
		joinAMatch();
		playToTheHostsWin(host, client);
		host.tapActor(stage(host), "QuitTapListener2");
		hostLeavesToTheMenu();
		until(() -> board(client).selectedId == 6, 400);
		client.tapActor(stage(client), "ErrorQuitListener");
		until(() -> client.game.getScreen() instanceof MenuScreen, 400);

		// The host's server was closed: it hosts again.
		openJoinWindow(host);
		host.tapActor(stage(host), "LocalHostCheckListener");
		assertTrue(host.call(() -> ((MenuScreen) host.game.getScreen()).overlay.isVisible()));
	}
}

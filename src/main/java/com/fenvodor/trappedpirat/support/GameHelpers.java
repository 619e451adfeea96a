package com.fenvodor.trappedpirat.support;

import com.badlogic.gdx.math.MathUtils;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryonet.EndPoint;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.BoardConfig;
import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.boards.multi.TileBoard;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.actors.BoardObject;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

/**
 * Static helpers shared by the boards, the pieces and the network code.
 */
public final class GameHelpers {

	private GameHelpers() {
	}

	/**
	 * Registers every network message. Kryo numbers classes in registration order, so every peer
	 * must register the same classes in this same order.
	 */
	public static void registerMessages(final Kryo kryo) {
		kryo.register(byte[].class);
		kryo.register(LocalNetwork.AddOption.class);
		kryo.register(LocalNetwork.BoardInfos.class);
		kryo.register(LocalNetwork.DestroyStales.class);
		kryo.register(LocalNetwork.DieJumpy.class);
		kryo.register(LocalNetwork.EndGame.class);
		kryo.register(LocalNetwork.HostSnapshot.class);
		kryo.register(LocalNetwork.HostSnapshotLite.class);
		kryo.register(LocalNetwork.HurtJumpy.class);
		kryo.register(LocalNetwork.InitNinjas.class);
		kryo.register(LocalNetwork.Message.class);
		kryo.register(LocalNetwork.MoveJumpyRequest.class);
		kryo.register(LocalNetwork.MovementCompletedPublish.class);
		kryo.register(LocalNetwork.NinjaIdMessage.class);
		kryo.register(LocalNetwork.OptionCaught.class);
		kryo.register(LocalNetwork.PutBomb.class);
		kryo.register(LocalNetwork.ReactivateStales.class);
		kryo.register(LocalNetwork.ReadyMessage.class);
		kryo.register(LocalNetwork.RemoveOption.class);
		kryo.register(LocalNetwork.ResetNbMouvements.class);
		kryo.register(LocalNetwork.ScreenLoaded.class);
		kryo.register(LocalNetwork.StartGame.class);
		kryo.register(LocalNetwork.UpdateMiniStarToGet.class);
		kryo.register(LocalNetwork.UpdateNbStarCaught.class);
	}

	/**
	 * The same registration for a Kryonet client or server.
	 */
	public static void registerMessages(final EndPoint endPoint) {
		registerMessages(endPoint.getKryo());
	}

	/**
	 * A random value in [0, max), used to start looping animations out of step.
	 */
	public static float random(final float max) {
		return MathUtils.random(max);
	}

	public static boolean isBaseBoard(final Board board) {
		return board instanceof BaseBoard;
	}

	public static boolean isTileBoard(final Board board) {
		return board instanceof TileBoard;
	}

	/**
	 * Picks up to tries random tiles and returns the first free one: still standing, with no
	 * effect and no piece on it. Returns null when none of the picks was free.
	 */
	public static Tile findFreeTile(final Board board, final int tries) {
		if (board.grid == null) {
			return null;
		}
		for (int i = 0; i < tries; i++) {
			final Tile[] column = board.grid[board.random.nextInt(board.grid.length)];
			final Tile tile = column[board.random.nextInt(column.length)];
			if (tile.isOccupied() && tile.type == 0 && !tile.hasAnyJumpy()) {
				return tile;
			}
		}
		return null;
	}

	/**
	 * The tile whose centre is nearest to the world point (x, y), which is the tile holding it when
	 * the point lies on the board.
	 */
	public static Tile tileAt(final Board board, final float x, final float y) {
		Tile nearest = null;
		float best = Float.MAX_VALUE;
		for (final Tile[] column : board.grid) {
			for (final Tile tile : column) {
				final float dx = tile.getX() + tile.getWidth() * 0.5f - x;
				final float dy = tile.getY() + tile.getHeight() * 0.5f - y;
				if (dx * dx + dy * dy < best) {
					best = dx * dx + dy * dy;
					nearest = tile;
				}
			}
		}
		return nearest;
	}

	/**
	 * Strikes the pieces standing on the tile under the enemy. True when one of them was hit.
	 */
	public static boolean strikePiecesUnder(final BoardObject enemy, final Board board) {
		final Tile tile = tileAt(board, enemy.getX(), enemy.getY());
		if (tile == null || !tile.getBoundingRectangle().contains(enemy.getX(), enemy.getY())) {
			return false;
		}
		boolean hit = false;
		for (int owner = 1; owner <= 4; owner++) {
			final NinjaPiece piece = board.getSlot(owner);
			if (piece != null && piece.square == tile && board.activateSlot(owner, false, true)) {
				hit = true;
			}
		}
		return hit;
	}

	/**
	 * A level holds a gift when finishing it unlocks a power or grants a reward.
	 */
	public static boolean holdsGift(final BoardConfig config) {
		return config.selectedIndex != -1 || config.boardLayout != null;
	}

	public static Board.SIZE boardSize(final LocalNetwork.BoardInfos infos) {
		if (infos.size == 2) {
			return Board.SIZE.SIZE_2;
		} else if (infos.size == 3) {
			return Board.SIZE.SIZE_3;
		}
		return Board.SIZE.SIZE_1;
	}
}

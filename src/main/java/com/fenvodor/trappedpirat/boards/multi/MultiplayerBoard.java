package com.fenvodor.trappedpirat.boards.multi;

import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.multi.GameNetwork;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's board of a multiplayer match. The clients play on a LocalSyncBoard that follows it:
 * the host seats the players, starts the match, moves every piece, raises the dummy in SMASH, stands
 * sunk tiles up again, plays BATTLE's rounds, decides the result and tells the clients through host
 * states, snapshots and the list of tiles it stood up.
 */
public final class MultiplayerBoard extends TileBoard {

	/** Snapshots go out ten times a second. */
	private static final float SNAPSHOT_INTERVAL = 0.1f;

	private float snapshotTimer;

	public MultiplayerBoard(final LocalNetwork.BoardInfos boardInfos, final MultiplayerScreen screen) {
		super(boardInfos, screen);
		// The host always plays the first seat and waits in the lobby (state 0) for the others.
		selectedIndex = 1;
		selectedId = 0;
		screen.app.getNetwork().initialize(this, screen);
	}

	@Override
	public void updateTime(final float delta) {
		super.updateTime(delta);
		final GameNetwork network = context.app.getNetwork();
		if (selectedId == 0) {
			// Once the host has pressed Start with at least one other player, everyone gets a seat.
			if (network.allPlayerLoaded()) {
				final int players = network.getNbParticipants();
				setSlotCount(players);
				network.initNinjas(players, network.getParticipantId(1), network.getParticipantId(2),
						network.getParticipantId(3), network.getParticipantId(4));
				selectedId = 1;
			}
		} else if (selectedId == 2) {
			updateAnimations(delta);
			tick(delta);
			for (final Tile[] column : grid) {
				for (final Tile tile : column) {
					tile.update(delta);
				}
			}
			// In SMASH one dummy stands on the board at a time; the next one rises when it is slashed.
			if (pendingMoves == 113 && getLockCount() == 0) {
				startEffect(null);
			}
			// As on the board against computer players, once no piece has been able to move for
			// more than 4 seconds the sunk tiles stand up again, here and on the other boards.
			refreshBlocking();
			if (hasReadySlot()) {
				timer = 0;
			} else if ((timer += delta) > 4) {
				timer = 0;
				final List<Tile> sunk = sunkTiles();
				setEntities(sunk);
				network.setHighlightedCells(sunk);
			}
			tweens.update(delta);
			if (winner() != null) {
				finish();
			}
		} else if (selectedId == 7) {
			// The round dialog shows for two seconds, then the next BATTLE round starts.
			tweens.update(delta);
			timer += delta;
			if (timer > 2) {
				timer = 0;
				startGame();
			}
		} else {
			tweens.update(delta);
		}
		// A finished match sends the final scores once, then offers the host to play again.
		if (selectedId == 3) {
			network.applyFinalScores(kills(firstSlot), kills(secondSlot), kills(thirdSlot), kills(fourthSlot),
					lives(firstSlot), lives(secondSlot), lives(thirdSlot), lives(fourthSlot));
			selectedId = 4;
		}
		snapshotTimer += delta;
		if (selectedId != 0 && snapshotTimer >= SNAPSHOT_INTERVAL) {
			snapshotTimer = 0;
			sendSnapshot(network);
		}
	}

	/** The first seat whose kills reached the match's target, if any. */
	private NinjaPiece winner() {
		for (int slot = 1; slot <= 4; slot++) {
			final NinjaPiece piece = getSlot(slot);
			if (piece != null && piece.kills >= settings.score) {
				return piece;
			}
		}
		return null;
	}

	private void finish() {
		collectSlots(true);
		selectedId = 3;
	}

	/** The tiles that pieces have sunk, but for one under a stunned piece, which stays down. */
	private List<Tile> sunkTiles() {
		final List<Tile> tiles = new ArrayList<>();
		for (final Tile[] column : grid) {
			for (final Tile tile : column) {
				if (tile.getValue() <= 0 && !tile.locked && !tile.hasAnyJumpy()) {
					tiles.add(tile);
				}
			}
		}
		return tiles;
	}

	/**
	 * A piece fell in BATTLE: the pieces still standing win the round, and the first to the match's
	 * number of turns wins the match. Otherwise the next round starts on a fresh grid, the pieces
	 * keeping the rounds they won, and the other boards stand their sunk tiles up too.
	 */
	@Override
	public void resetRound() {
		final int[] won = new int[5];
		for (int slot = 1; slot <= 4; slot++) {
			final NinjaPiece piece = getSlot(slot);
			if (piece != null && piece.getLives() > 0) {
				piece.kills++;
			}
			won[slot] = piece != null ? piece.kills : 0;
		}
		if (winner() != null) {
			finish();
			return;
		}
		final List<Tile> sunk = sunkTiles();
		final int round = rounds + 1;
		super.resetRound();
		rounds = round;
		for (int slot = 1; slot <= 4; slot++) {
			if (getSlot(slot) != null) {
				getSlot(slot).kills = won[slot];
			}
		}
		context.app.getNetwork().setHighlightedCells(sunk);
		timer = 0;
		selectedId = 7;
	}

	@Override
	public void startGame() {
		super.startGame();
		context.app.getNetwork().publishStartGame();
	}

	@Override
	public void setPowerUp(final int slot, final boolean active) {
		super.setPowerUp(slot, active);
		context.app.getNetwork().setLifeState(slot);
	}

	@Override
	public void setPaused(final int slot, final boolean paused) {
		super.setPaused(slot, paused);
		context.app.getNetwork().setTurnOwner(slot);
	}

	@Override
	public void setCellFlag(final int slot, final int type, final int column, final int row, final boolean revealing) {
		applyPowerUp(slot, type, column, row);
	}

	@Override
	public void setEntityActive(final int slot, final boolean active) {
		enableSlot(slot);
	}

	@Override
	public void setLayerState(final int slot, final boolean rewind, final boolean forward, final boolean start) {
		activateSlot(slot, false, true);
	}

	@Override
	public void setScoreValue(final short slot) {
		selectedIndex = slot;
	}

	@Override
	public void setSpeed(final int hostState) {
	}

	@Override
	public void applySnapshot(final LocalNetwork.HostSnapshot snapshot) {
	}

	private static int kills(final NinjaPiece piece) {
		return piece == null ? 0 : piece.kills;
	}

	private static int lives(final NinjaPiece piece) {
		return piece == null ? 0 : piece.getLives();
	}

	private void sendSnapshot(final GameNetwork network) {
		final int[] pieces = new int[36];
		for (int slot = 1; slot <= 4; slot++) {
			final NinjaPiece piece = getSlot(slot);
			if (piece == null) {
				continue;
			}
			final int i = slot - 1;
			final Tile next = piece.target != null ? piece.target : piece.square;
			pieces[i] = piece.kills;
			pieces[4 + i] = piece.bonusFlags;
			pieces[8 + i] = piece.getState();
			pieces[12 + i] = piece.getLives();
			pieces[16 + i] = piece.ready ? 1 : 0;
			pieces[20 + 2 * i] = piece.square != null ? piece.square.column : 0;
			pieces[21 + 2 * i] = piece.square != null ? piece.square.row : 0;
			pieces[28 + 2 * i] = next != null ? next.column : 0;
			pieces[29 + 2 * i] = next != null ? next.row : 0;
		}
		final int option = activeOption != null ? activeOption.type : 0;
		network.applyBoardState(selectedId,
				pendingEffect != null ? pendingEffect.getGroup() : -1, pendingEffect != null ? pendingEffect.getLayer() : -1,
				updateCount, penalty, bonus, multiplier,
				pieces[0], pieces[1], pieces[2], pieces[3], pieces[4], pieces[5], pieces[6], pieces[7],
				option, option != 0 ? activeOption.getGroup() : 0, option != 0 ? activeOption.getLayer() : 0,
				pieces[8], pieces[9], pieces[10], pieces[11], pieces[12], pieces[13], pieces[14], pieces[15],
				pieces[16], pieces[17], pieces[18], pieces[19],
				pieces[20], pieces[21], pieces[22], pieces[23], pieces[24], pieces[25], pieces[26], pieces[27],
				pieces[28], pieces[29], pieces[30], pieces[31], pieces[32], pieces[33], pieces[34], pieces[35],
				moves(firstSlot, false), moves(secondSlot, false), moves(thirdSlot, false), moves(fourthSlot, false),
				moves(firstSlot, true), moves(secondSlot, true), moves(thirdSlot, true), moves(fourthSlot, true));
	}

	/** Moves completed, or started: a piece in the air has started one more than it completed. */
	private static int moves(final NinjaPiece piece, final boolean started) {
		if (piece == null) {
			return 0;
		}
		return piece.getMoveCount() + (started && !piece.ready ? 1 : 0);
	}
}

/*
 * Keeps a local copy of a multiplayer tile board in step with a host over the local network. Host
 * messages drive one phase machine held in selectedId: either a bare state code through setSpeed
 * or a full snapshot through applySnapshot. The phases are 0 loading, 1 ready, 2 playing, then 10,
 * 3, 4 and 7, where 7 is a restarted round waiting to start again; updateTime decides per phase
 * what is animated and which heartbeat is sent. During play, snapshots copy scores, waves and
 * per-piece values and queue each newly started host move of a remote piece, which tick later
 * replays once that piece is ready. A local touch is sent to the host only when the local piece's
 * move count matches the host's completed count in rounds; otherwise one touch is held for tick.
 */
package com.fenvodor.trappedpirat.boards.multi;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.support.IntPair;
import com.fenvodor.trappedpirat.support.PathPlanner;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

import java.util.ArrayList;
import java.util.List;

public final class LocalSyncBoard extends TileBoard 
{
	/**
	 * Seconds since the last heartbeat in phases 0 and 1; updateTime resends once this passes one
	 * second and zeroes it, so at 60 frames per second a message goes out about every 61 frames.
	 */
	private float pingTimer = 0.0F;
	/**
	 * Board coordinates of the one local touch held while the local piece is behind the host,
	 * meaningful only while touchBuffered is true; a further touch arriving meanwhile is dropped
	 * by setCellVisible.
	 */
	private final Vector2 bufferedTouch = new Vector2();
	private boolean touchBuffered = false;
	// How many times the host has restarted the round.
	private int restartCount = 0;

	/**
	 * Per remote slot, a queue of IntPair target cells for moves the host has started but this
	 * board has not finished showing; applySnapshot appends and syncJumpyMoves trims or consumes.
	 */
	private List jumpy1Moves = new ArrayList();
	/**
	 * How many host-started moves have been queued for this slot since the last restart or reset,
	 * compared with the host's started count to detect exactly one new move.
	 */
	private int jumpy1MoveCount = 0;
	private List jumpy2Moves = new ArrayList();
	private int jumpy2MoveCount = 0;
	private List jumpy3Moves = new ArrayList();
	private int jumpy3MoveCount = 0;
	private List jumpy4Moves = new ArrayList();
	private int jumpy4MoveCount = 0;

	public LocalSyncBoard (LocalNetwork.BoardInfos boardInfos, MultiplayerScreen multiplayerGameContext)
	{
		// The network is given this board before the phase is set, and phase 0 makes updateTime
		// start announcing that the screen has loaded.
		super ( boardInfos, multiplayerGameContext);
		multiplayerGameContext.app.getNetwork().initialize(this, multiplayerGameContext);
		this.selectedId = 0;
	}

	/**
	 * Slots that setSlotCount did not create stay null and their names are ignored. The board then
	 * moves to ready (1).
	 */
	public final void setPlayerNames(int rounds, String s1, String s2, String s3, String s4) {
		setSlotCount(rounds);
		if (  this.getSlot ( 1 )  != null ) {
			this.getSlot ( 1 ).setLabel(s1);
			// The network looks the secondary label up from the label just set, so the label has
			// to be set first.
			this.getSlot ( 1 ).setSecondaryLabel( context.app.getNetwork().getPlayerName(this.getSlot(1).getLabel()) );
		}
		if ( this.getSlot ( 2 )  != null ) {
			this.getSlot ( 2 ).setLabel(s2);
			this.getSlot ( 2 ).setSecondaryLabel( context.app.getNetwork().getPlayerName(this.getSlot(2).getLabel()) );
		}
		if ( this.getSlot ( 3 )  != null ) {
			this.getSlot ( 3 ).setLabel(s3);
			this.getSlot ( 3 ).setSecondaryLabel( context.app.getNetwork().getPlayerName(this.getSlot(3).getLabel()) );
		}
		if ( this.getSlot ( 4 ) != null ) {
			this.getSlot ( 4 ).setLabel(s4);
			this.getSlot ( 4 ).setSecondaryLabel( context.app.getNetwork().getPlayerName(this.getSlot(4).getLabel()) );
		}
		this.selectedId = 1;
	}

	@Override
	public final void setLayerState(int slot, boolean rewind, boolean forward, boolean start) {
		// Only the slot number is used and the three flags are ignored; it goes through super
		// because this class's own activateSlot does nothing.
		super.activateSlot(slot, false, true);
	}

	@Override
	public final void removeCoins(int s) {
		// The stage is overwritten with s first, so advanceStage runs from the given stage rather
		// than the local one.
		this.stage = s;
		advanceStage();
	}

	@Override
	public final void setSpeed(int speed) {
		// Each code acts only when the board is in the expected phase, so repeated or early codes
		// are ignored; for example code 2 starts the game only from phase 1 or 7, and code 7
		// restarts only from phase 2. applySnapshot repeats these transitions.
		if(speed==1) {
			if(this.selectedId==3) {
				this.selectedId=4;
			}
		} else if ( speed == 2 ) {
			if(this.selectedId == 1 ) {
				startGame();
			} else if(this.selectedId == 7) {
				startGame();
			}
		} else if ( speed == 3 || speed == 4 ) {
			if(this.selectedId==10) {
				this.selectedId=3;
			}
		} else if ( speed == 7 ) {
			if(this.selectedId == 2 ) {
				// Restarting clears the held touch, every queue and its count, wipes tile markings
				// and returns each present piece to its corner, then waits in phase 7 for code 2.
				refreshSkeleton();
				tweens.killAll();
				pingTimer = 0.0F;
				touchBuffered = false;

				jumpy1Moves.clear();
				jumpy2Moves.clear();
				jumpy3Moves.clear();
				jumpy4Moves.clear();
				jumpy1MoveCount = 0;
				jumpy2MoveCount = 0;
				jumpy3MoveCount = 0;
				jumpy4MoveCount = 0;

				final int rows = grid.length;
				final int columns = grid[0].length;

				for (int y = 0; y < rows; y++) {
					for (int i = 0; i < columns; i++) {
						// Null cells are skipped here, so a grid with empty positions can still be
						// reset.
						if (grid[y][i] == null) continue;
						grid[y][i].visited = false;
						grid[y][i].highlighted = false;
						grid[y][i].selected = false;
						grid[y][i].targeted = false;
						grid[y][i].setScale(1f, 1f);
					}
				}

				restartCount++;
				if ( firstSlot != null ) {
					// Only the local player's piece gets applyPattern with false, on the square it
					// holds at the moment of the restart.
					if ( selectedIndex == firstSlot.owner ) {
						applyPattern(firstSlot.square, false, firstSlot.symbolType);
					}
					// Starting cells are the four corners: first [columns-1][0], second
					// [columns-1][rows-1], third [0][rows-1], fourth [0][0], using the board's
					// columns and rows fields.
					firstSlot.resetOnSquare(grid[this.columns - 1][0]);
				}
				if ( secondSlot != null ) {
					if ( selectedIndex == secondSlot.owner ) {
						applyPattern(secondSlot.square, false, secondSlot.symbolType);
					}
					secondSlot.resetOnSquare(grid[this.columns - 1][this.rows - 1]);
				}
				if ( thirdSlot != null ) {
					if ( selectedIndex == thirdSlot.owner ) {
						applyPattern(thirdSlot.square, false, thirdSlot.symbolType);
					}
					thirdSlot.resetOnSquare(grid[0][this.rows - 1]);
				}
				if ( fourthSlot != null ) {
					if ( selectedIndex == fourthSlot.owner ) {
						applyPattern(fourthSlot.square, false, fourthSlot.symbolType);
					}
					fourthSlot.resetOnSquare(grid[0][0]);
				}

				this.selectedId=7;
			}
		} else if ( speed == 10 ) {
			if(this.selectedId == 2 ) {
				this.selectedId=10;
			}
		}
	}

	@Override
	public final void setCellData(int value1, int value2, int value3, int value4, int value5, int value6, int value7, int value8) {
		super.setCellData(value1, value2, value3, value4, value5, value6, value7, value8);
		// After the parent stores the eight values the board enters phase 3, where only tweens run
		// until code 1 moves it to phase 4.
		this.selectedId = 3;
	}

	@Override
	public final void setCellFlag(int row, int column, int patternIndex, int value, boolean isRevealing) {
		// Revealing calls are ignored; only a non-revealing call applies the power-up.
		if ( !isRevealing ) {
			super.applyPowerUp(row, column, patternIndex, value);
		}
	}

	@Override
	public final void setCellVisible(int player, int x, int y, boolean isVisible) {
		// Visible requests are local touches and only the local player's is used; hidden requests,
		// such as those from syncJumpyMoves, apply only to remote players so the local piece never
		// replays its own moves.
		if ( isVisible ) {
			if ( player == selectedIndex && !touchBuffered ) {
				// the local piece has not finished its previous move yet: keep the touch for later
				if(rounds != activeSlot.getMoveCount()) {
					// For example with rounds at 4 and the piece at move 3, the touch is held and
					// tick sends it once the piece reaches move 4.
					touchBuffered = true;
					this.bufferedTouch.x = x;
					this.bufferedTouch.y = y;
				} else {
					// Shown locally first, then reported to the host with the same player and
					// cell.
					super.setCellVisible(player,x,y,isVisible);
					context.app.getNetwork().setJumpyStatus(player,  x,  y);
				}
			}
		} else {
			if ( (player != selectedIndex) ) {
				super.setCellVisible(player,x,y,isVisible);
			}
		}
	}

	@Override
	public final void setPowerUp(int row, boolean isRevealing) {
		// A revealing call applies to any player and also reports that player to the network; a
		// non-revealing one applies only to remote players.
		if (isRevealing) {
			super.setPowerUp(row, isRevealing);
			context.app.getNetwork().selectPlayer(row);
		} else if (row != selectedIndex) {
			super.setPowerUp(row, isRevealing);
		}
	}

	public final void onJumpyReady(NinjaPiece player) {
	}

	@Override
	public final boolean startEffect(Tile getEffectOrigin) {
		return super.startEffect(getEffectOrigin);
	}

	@Override
	public final void setPaused(int index, boolean pause) {
		// A pause applies to any index and has the network destroy that index's stale entries; an
		// unpause applies only to remote indexes.
		if (pause) {
			super.setPaused(index, pause);
			context.app.getNetwork().destroyStales(index);
		} else if (index != selectedIndex) {
			super.setPaused(index, pause);
		}
	}

	@Override
	public final boolean activateSlot(int slot, boolean enabled, boolean immediate) {
		// Refuses every activation; setLayerState reaches the parent's version directly.
		return false;
	}

	@Override
	public final void updateTime(float delta) {
		// The parent update runs first in every phase. Phases 0 and 1 resend a heartbeat each
		// second, phase 2 runs the full loop over every cell, phase 10 runs tick without cell
		// updates, phase 5 does nothing and the rest only advance tweens.
		super.updateTime(delta);
		
		if ( this.selectedId == 0 ) {
			pingTimer += delta;
			if(pingTimer > 1f){
				pingTimer=0f;
				context.app.getNetwork().publishScreenLoaded();
			}
		} else if ( this.selectedId == 1 ) {
			tweens.update(delta);
			pingTimer += delta;
			if(pingTimer > 1f){
				pingTimer=0f;
				context.app.getNetwork().publishReady();
			}


		} else if ( this.selectedId == 2 ) {
			updateAnimations(delta);
			tick(delta);
			
			
			int rows = grid.length;
			int columns = grid[0].length;
			for ( int y = 0; y < rows; y++ ) {
				for ( int x = 0; x < columns; x++ ) {
					// No null check here, so every cell must exist while playing.
					this.grid[y][x].update(delta);
				}
			}
			tweens.update(delta);
		} else if ( this.selectedId == 10 ) {
			tweens.update(delta);
			this.tick(delta);
		} else if ( this.selectedId == 3 ) {
			tweens.update(delta);
		} else if( this.selectedId == 4 ) {
			tweens.update(delta);
		} else if ( this.selectedId == 5 ) {
		} else if( this.selectedId == 7 ) {
			tweens.update(delta);
		}
	}

	@Override
	public final void setScoreValue(short playerIndex) {
		// Records the local player's slot number; every local-versus-remote check in this class
		// compares against selectedIndex.
		this.selectedIndex = playerIndex;
	}

	@Override
	public final void setEntityActive(int index, boolean b) {
		// The boolean is ignored and the slot is enabled in every case.
		super.enableSlot(index);
	}

	@Override
	public final void incrementUpdates() {

	}

	@Override
	public final void applySnapshot(LocalNetwork.HostSnapshot snapshot) {
		// Codes 1, 3, 4 and 7 act like setSpeed; code 10 also passes each piece's host state and
		// catch count to PathPlanner. Code 2 outside phases 1 and 7 is the in-play sync, where
		// each value is copied only when it differs, so callbacks such as HUD updates fire once
		// per change.
		if (snapshot.hostState == 1) {
			if(this.selectedId == 3) {
				this.selectedId=4;
			}
		} else if (snapshot.hostState == 2) {
			if(this.selectedId == 1 ) {
				startGame();
			} else if(this.selectedId == 7) {
				startGame();
			} else {
				// updateCount is a static field of Board, so this value is shared by every board
				// instance.
				if (Board.updateCount != snapshot.nbMouvements) {
					updateCount = snapshot.nbMouvements;
				}
				// Effects are handled only while pendingMoves holds 113. A pending effect on a
				// different cell than the host reports is moved back to its own cell, the lock
				// count is cleared and the effect restarts on the host's cell; with no pending
				// effect a negative host row starts nothing.
				if ( this.pendingMoves == 113) {
					if ( this.pendingEffect != null) {
						if ( snapshot.row != this.pendingEffect.getGroup() || snapshot.line != this.pendingEffect.getLayer()) {
							moveEntity(pendingEffect.getGroup(), pendingEffect.getLayer());
							setLockCount(0);
							super.startEffect(
							grid[snapshot.row][snapshot.line]);
							updateCount = snapshot.nbMouvements;
						}
					} else if (snapshot.row >= 0) {
						// The first dummy the host reports rises on its cell.
						super.startEffect(grid[snapshot.row][snapshot.line]);
					}
				}
				if ( this.penalty != snapshot.totalRoundStarCaught  ) {
					penalty = snapshot.totalRoundStarCaught;
				}
				if ( this.bonus != snapshot.miniStarToGer ) {
					bonus = snapshot.miniStarToGer;
					context.hud.setCounter(bonus);
				}
				if ( this.multiplier != snapshot.levelNumber ) {
					multiplier = snapshot.levelNumber;
					// With settings.score at 5, wave 4 shows a numbered banner and wave 5 shows
					// the final one.
					if(multiplier == settings.score ) {
						context.hud.showFinalWave();
					} else {
						context.hud.showWave(multiplier);
					}
				}
				if ( firstSlot != null ) {
					// The local slot only takes the host's completed count into rounds. A remote
					// slot queues a target only when the host's started count is exactly one
					// ahead: local 3 and host 4 queue the cell and make local 4, local 3 and host
					// 6 queue nothing and log an error, equal counts stay silent.
					if(this.selectedIndex == (1)) {
						rounds = snapshot.nbMouvCompletedJumpy1;
					} else if (jumpy1MoveCount == (snapshot.nbMouvStartedJumpy1 - 1)) {
						jumpy1Moves.add(new IntPair().set(snapshot.rowNextStaleJumpy1, snapshot.lineNextStaleJumpy1));
						jumpy1MoveCount++;
					} else {
						if (jumpy1MoveCount != snapshot.nbMouvStartedJumpy1) {
							Gdx.app.error("NinjaSmash", "TROP d'ECARD entre liste locale et liste host: ");
						}
					}


					// Catches, bonus, state and lives are copied for every present slot, the local
					// one included.
					if (firstSlot.kills != snapshot.startCaughJumpy1) {
						firstSlot.kills = snapshot.startCaughJumpy1;
					}
					if(firstSlot.bonusFlags != snapshot.instantOptionOnJumpy1) {
						applyInstantOption(firstSlot, snapshot.instantOptionOnJumpy1);
					}

					if ( firstSlot.getState() != snapshot.currentStateJumpy1) {
						applyJumpyState(firstSlot, snapshot.currentStateJumpy1);
					}
					if ( firstSlot.getLives() != snapshot.nbLifesJumpy1 ) {
						firstSlot.setLives(snapshot.nbLifesJumpy1);
					}
				}
				// Slots two to four repeat the first slot's steps with their own snapshot fields
				// and queues.
				if ( secondSlot != null ) {

					if(this.selectedIndex == (2)) {
						rounds = snapshot.nbMouvCompletedJumpy2;
					} else if (jumpy2MoveCount == (snapshot.nbMouvStartedJumpy2 - 1)) {
						jumpy2Moves.add(new IntPair().set(snapshot.rowNextStaleJumpy2, snapshot.lineNextStaleJumpy2));
						jumpy2MoveCount++;
					} else {
						if (jumpy2MoveCount != snapshot.nbMouvStartedJumpy2) {
							Gdx.app.error("NinjaSmash", "TROP d'ECARD entre liste locale et liste host: ");
						}
					}


					if (secondSlot.kills != snapshot.startCaughJumpy2) {
						secondSlot.kills = snapshot.startCaughJumpy2;
					}
					if(secondSlot.bonusFlags != snapshot.instantOptionOnJumpy2) {
						applyInstantOption(secondSlot, snapshot.instantOptionOnJumpy2);
					}
					if ( secondSlot.getState() != snapshot.currentStateJumpy2) {
						applyJumpyState(secondSlot, snapshot.currentStateJumpy2);
					}

					if ( secondSlot.getLives() != snapshot.nbLifesJumpy2 ) {
						secondSlot.setLives(snapshot.nbLifesJumpy2);
					}
				}
				if ( thirdSlot != null ) {
					if(this.selectedIndex == (3)) {
						rounds = snapshot.nbMouvCompletedJumpy3;
					} else if (jumpy3MoveCount == (snapshot.nbMouvStartedJumpy3 - 1)) {
						jumpy3Moves.add(new IntPair().set(snapshot.rowNextStaleJumpy3, snapshot.lineNextStaleJumpy3));
						jumpy3MoveCount++;
					} else {
						if (jumpy3MoveCount != snapshot.nbMouvStartedJumpy3) {
							Gdx.app.error("NinjaSmash", "TROP d'ECARD entre liste locale et liste host: ");
						}
					}


					if (thirdSlot.kills != snapshot.startCaughJumpy3) {
						thirdSlot.kills = snapshot.startCaughJumpy3;
					}
					if(thirdSlot.bonusFlags != snapshot.instantOptionOnJumpy3) {
						applyInstantOption(thirdSlot, snapshot.instantOptionOnJumpy3);
					}

					if ( thirdSlot.getState() != snapshot.currentStateJumpy3) {
						applyJumpyState(thirdSlot, snapshot.currentStateJumpy3);
					}

					if ( thirdSlot.getLives() != snapshot.nbLifesJumpy3 ) {
						thirdSlot.setLives(snapshot.nbLifesJumpy3);
					}
				}
				if ( fourthSlot != null ) {
					if(this.selectedIndex == (4)) {
						rounds = snapshot.nbMouvCompletedJumpy4;
					} else if (jumpy4MoveCount == (snapshot.nbMouvStartedJumpy4 - 1)) {
						jumpy4Moves.add(new IntPair().set(snapshot.rowNextStaleJumpy4, snapshot.lineNextStaleJumpy4));
						jumpy4MoveCount++;
					} else {
						if (jumpy4MoveCount != snapshot.nbMouvStartedJumpy4) {
							Gdx.app.error("NinjaSmash", "TROP d'ECARD entre liste locale et liste host: ");
						}
					}


					if (fourthSlot.kills != snapshot.startCaughJumpy4) {
						fourthSlot.kills = snapshot.startCaughJumpy4;
					}
					if(fourthSlot.bonusFlags != snapshot.instantOptionOnJumpy4) {
						applyInstantOption(fourthSlot, snapshot.instantOptionOnJumpy4);
					}

					if ( fourthSlot.getState() != snapshot.currentStateJumpy4) {
						applyJumpyState(fourthSlot, snapshot.currentStateJumpy4);
					}
					if ( fourthSlot.getLives() != snapshot.nbLifesJumpy4 ) {
						fourthSlot.setLives(snapshot.nbLifesJumpy4);
					}
				}

				// At most one instant action is shown. Zero clears it, a new type replaces it by
				// recycling the object on its cell, and the same type is left in place even if the
				// host reports another cell.
				if ( snapshot.currentInstantActionInGame != 0 ) {
					if (activeOption == null) {
						placeTile(snapshot.currentInstantActionInGame, snapshot.currentInstantActionInGame_row, snapshot.currentInstantActionInGame_line);
					} else {
						if (activeOption.type != snapshot.currentInstantActionInGame) {
							recycleObject(grid[activeOption.getGroup()][activeOption.getLayer()]);
							activeOption = null;
							placeTile(snapshot.currentInstantActionInGame, snapshot.currentInstantActionInGame_row, snapshot.currentInstantActionInGame_line);
						}
					}
				} else {
					if ( activeOption != null ) {
						recycleObject(grid[activeOption.getGroup()][activeOption.getLayer()]);
						activeOption = null;
					}
				}
			}
		} else if (snapshot.hostState == 3 || snapshot.hostState == 4) {
			if(this.selectedId==10) {
				this.selectedId=3;
			}
		} else {
			if (snapshot.hostState == 10) {
				if(this.selectedId == 2 ) {
					PathPlanner.updateBoardHighlights(
							this,
							snapshot.currentStateJumpy1, snapshot.currentStateJumpy2, snapshot.currentStateJumpy3, snapshot.currentStateJumpy4,
							snapshot.startCaughJumpy1, snapshot.startCaughJumpy2, snapshot.startCaughJumpy3, snapshot.startCaughJumpy4);
					this.selectedId=10;
				}
			} else if (snapshot.hostState == 7) {
				if(this.selectedId == 2 ) {
					// Same restart as code 7 in setSpeed.
					refreshSkeleton();
					tweens.killAll();
					pingTimer = 0.0F;
					touchBuffered = false;

					jumpy1Moves.clear();
					jumpy2Moves.clear();
					jumpy3Moves.clear();
					jumpy4Moves.clear();
					jumpy1MoveCount = 0;
					jumpy2MoveCount = 0;
					jumpy3MoveCount = 0;
					jumpy4MoveCount = 0;

					final int rows = grid.length;
					final int columns = grid[0].length;

					for (int y = 0; y < rows; y++) {
						for (int i = 0; i < columns; i++) {
							if (grid[y][i] == null) continue;
							grid[y][i].visited = false;
							grid[y][i].highlighted = false;
							grid[y][i].selected = false;
							grid[y][i].targeted = false;
							grid[y][i].setScale(1f, 1f);
						}
					}

					restartCount++;
					if ( firstSlot != null ) {
						if ( selectedIndex == firstSlot.owner ) {
							applyPattern(firstSlot.square, false, firstSlot.symbolType);
						}
						firstSlot.resetOnSquare(grid[this.columns - 1][0]);
					}
					if ( secondSlot != null ) {
						if ( selectedIndex == secondSlot.owner ) {
							applyPattern(secondSlot.square, false, secondSlot.symbolType);
						}
						secondSlot.resetOnSquare(grid[this.columns - 1][this.rows - 1]);
					}
					if ( thirdSlot != null ) {
						if ( selectedIndex == thirdSlot.owner ) {
							applyPattern(thirdSlot.square, false, thirdSlot.symbolType);
						}
						thirdSlot.resetOnSquare(grid[0][this.rows - 1]);
					}
					if ( fourthSlot != null ) {
						if ( selectedIndex == fourthSlot.owner ) {
							applyPattern(fourthSlot.square, false, fourthSlot.symbolType);
						}
						fourthSlot.resetOnSquare(grid[0][0]);
					}

					this.selectedId=7;
				}
			}
		}
	}

	/**
	 * Flags are compared by equality, so only the values 1, 2, 4 and 8 produce text; event objects
	 * come from eventPool.
	 */
	private void applyInstantOption( NinjaPiece jumpy, int type) {
		// Any existing bonus shows its own "off" text before the incoming type's "on" text.
		// bonusFlags is set to type even when type is 0 or unlisted.
		if (jumpy.bonusFlags != 0) {
			if (jumpy.bonusFlags == 1) {
				jumpy.spawnFloatingText(eventPool.obtain().init(Event.TYPE.SPEED_UP_OFF, ""));
			} else if (jumpy.bonusFlags == 4) {
				jumpy.spawnFloatingText(eventPool.obtain().init(Event.TYPE.HAMMER_OFF, ""));
			} else if (jumpy.bonusFlags == 2) {
				jumpy.spawnFloatingText(eventPool.obtain().init(Event.TYPE.SHIELD_OFF, ""));
			} else if (jumpy.bonusFlags == 8) {
				jumpy.spawnFloatingText(eventPool.obtain().init(Event.TYPE.BOMBS_OFF, ""));
			}
		}
		if (type == 1) {
			jumpy.spawnFloatingText(eventPool.obtain().init(Event.TYPE.SPEED_UP_ON, ""));
		} else if (type == 4) {
			jumpy.spawnFloatingText(eventPool.obtain().init(Event.TYPE.HAMMER_ON, ""));
		} else if (type == 2) {
			jumpy.spawnFloatingText(eventPool.obtain().init(Event.TYPE.SHIELD_ON, ""));
		} else if (type == 8) {
			jumpy.spawnFloatingText(eventPool.obtain().init(Event.TYPE.BOMBS_ON, ""));
		}

		jumpy.bonusFlags = type;
	}

	/**
	 * Leaving states 1 and 5 goes through the piece's handlers: from 1, host state 5 calls onHit
	 * and 4 or 2 call die; from 5 only 1 calls resetToIdle; other targets from these states are
	 * ignored. Any other current state takes the host state directly.
	 */
	private static void applyJumpyState(NinjaPiece jumpy, int nextState) {
		int currentState = jumpy.getState();
		if ( currentState == 1 ) {
			if (nextState == 5) {
				jumpy.onHit(true);
			} else if ( nextState == 4 || nextState == 2 ) {
				jumpy.die(true);
			}
		} else if ( currentState == 5 ) {
			if ( nextState == 1 ) {
				jumpy.resetToIdle();
			}
		} else {
			jumpy.setState(nextState);
		}
	}

	@Override
	public final void reset()
	{
		// After the parent reset, the held touch and all queues are cleared; restartCount and
		// pingTimer are kept.
		super.reset();
		touchBuffered = false;
		jumpy1Moves.clear();
		jumpy2Moves.clear();
		jumpy3Moves.clear();
		jumpy4Moves.clear();
		jumpy1MoveCount = 0;
		jumpy2MoveCount = 0;
		jumpy3MoveCount = 0;
		jumpy4MoveCount = 0;
	}

	@Override
	public final void tick(float delta)
	{
		// Queues are reconciled first; the held touch is then sent once the local piece's move
		// count equals rounds, in the same order as setCellVisible.
		super.tick(delta);
		if ( this.firstSlot != null) {
			syncJumpyMoves(firstSlot, jumpy1Moves, jumpy1MoveCount);
		}
		if ( this.secondSlot != null ) {
			syncJumpyMoves(secondSlot, jumpy2Moves, jumpy2MoveCount);
		}
		if ( this.thirdSlot != null ) {
			syncJumpyMoves(thirdSlot, jumpy3Moves, jumpy3MoveCount);
		}
		if ( this.fourthSlot != null ) {
			syncJumpyMoves(fourthSlot, jumpy4Moves, jumpy4MoveCount);
		}
		if (touchBuffered) {
			if (rounds == activeSlot.getMoveCount()) {
				super.setCellVisible(selectedIndex, (int) this.bufferedTouch.x, (int) this.bufferedTouch.y, true);
				context.app.getNetwork().setJumpyStatus(selectedIndex, (int) this.bufferedTouch.x, (int) this.bufferedTouch.y);
				touchBuffered = false;
				Gdx.app.log("NinjaSmash", "Buffered used");
			}
		}
	}

	/**
	 * Nothing happens on an empty queue or an unready piece. hostUpdateCount is the number of host
	 * moves queued for this piece: equal to its move count drops one entry; ahead by n trims the
	 * queue to n entries, or when it already holds n sends the head; fewer than n entries, or a
	 * piece ahead, do nothing.
	 */
	private void syncJumpyMoves(NinjaPiece invader, List staleMoveList, int hostUpdateCount) {
		if (staleMoveList.size() > 0) {
			if ( invader.ready ) {
				if(hostUpdateCount==invader.getMoveCount()) {
					staleMoveList.remove(0);
				} else if (hostUpdateCount > invader.getMoveCount()) {
					// Trim example: five queued and a gap of 2; the first remove leaves four, iEnd
					// is 4 - 2 = 2, and two more removes leave two, so the next tick sends the
					// head.
					int staleMoveShowings = hostUpdateCount - invader.getMoveCount();
					if ( staleMoveList.size() > staleMoveShowings ) {
						staleMoveList.remove(0);
						for ( int i = 0,  iEnd = staleMoveList.size() - staleMoveShowings; i < iEnd; i++) {
							staleMoveList.remove(0);
						}
					} else if ( staleMoveList.size() == staleMoveShowings ) {
						int targetX = ((IntPair) staleMoveList.get(0)).x;
						int targetY = ((IntPair) staleMoveList.get(0)).y;
						// Goes through this class's setCellVisible, so the local player's own
						// piece is never moved this way.
						setCellVisible(invader.owner, targetX, targetY, false);
					}
				}
			}
		}
	}
}

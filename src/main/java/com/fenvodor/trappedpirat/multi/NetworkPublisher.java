/*
 * Turns game events from the GameNetwork interface into LocalNetwork message objects and passes
 * each one to one of four abstract send hooks, which a concrete subclass implements. Every call
 * site here passes null as the recipient argument, and each message type has its own fixed
 * highPriority flag. Most events go through sendPacket. Player-join notices go through
 * sendMessage, keyed by player id, some requests go through dispatch, and highlighted cells go
 * through sendBytes as a hand-built byte frame. The only state kept is the started flag.
 */
package com.fenvodor.trappedpirat.multi;

import com.badlogic.gdx.Gdx;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.AddOption;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.BoardInfos;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.DestroyStales;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.DieJumpy;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.EndGame;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.HostSnapshot;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.HostSnapshotLite;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.HurtJumpy;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.InitNinjas;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.MoveJumpyRequest;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.NinjaIdMessage;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.OptionCaught;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.PutBomb;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.RemoveOption;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.ResetNbMouvements;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.StartGame;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.UpdateMiniStarToGet;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.UpdateNbStarCaught;
import com.fenvodor.trappedpirat.objects.Tile;

import java.util.List;

public abstract class NetworkPublisher implements GameNetwork {

	/**
	 * Set to true by startMatch and never cleared within this class.
	 */
	protected boolean started = false;
	public NetworkMessageHandler transport;

	/**
	 * Hook used by setJumpyStatus, selectPlayer and destroyStales to pass a message object.
	 */
	public abstract void dispatch(Object recipientIds, Object payload, boolean highPriority);
	/**
	 * Hook used only by onPlayerJoined, which passes the joining player's id as the key argument.
	 */
	public abstract void sendMessage(Object recipientIds, Object payload, String key, boolean highPriority);
	/**
	 * Hook used by most of the publishing methods here to hand over a message object.
	 */
	public abstract void sendPacket(Object recipientIds, Object payload, boolean highPriority);
	/**
	 * Hook that receives the raw frame built by setHighlightedCells; the payload is null when that
	 * method gets a null list.
	 */
	public abstract void sendBytes(Object recipientIds, byte[] payload, boolean highPriority);

	/**
	 * Wraps the seat index in a NinjaIdMessage and sends it at high priority, with the joining
	 * player's id passed as the key.
	 */
	@Override
	public final void onPlayerJoined(String playerId, int seatIndex) {
		Gdx.app.log("NinjaSmash", "server_forward_jumpyId");
		sendMessage(null, new NinjaIdMessage(seatIndex), playerId, true);
	}

	/**
	 * Empty and not final, so incoming board infos are ignored unless a subclass overrides this
	 * method.
	 */
	@Override
	public void applyBoardInfos(BoardInfos state) {}

	@Override
	public final void setPlayerSlot(int jumpyIndex, int tileType) {
		Gdx.app.log("NinjaSmash", " server_publish_all_removeOption()");
		sendPacket(null, new RemoveOption(jumpyIndex, tileType), false);
	}

	@Override
	public final void startMatch(boolean mult) {
		started = true;
	}

	/**
	 * Not final, unlike most methods here, so a subclass may replace it; the move request goes
	 * through dispatch at normal priority instead of through sendPacket.
	 */
	@Override
	public void setJumpyStatus(int jumpyIndex, int x, int y) {
		Gdx.app.log("NinjaSmash", " client_request_moveTo()");
		dispatch(null, new MoveJumpyRequest(jumpyIndex, x, y), false);
	}

	/**
	 * Sends PutBomb with 0 as the second argument through sendPacket at high priority.
	 * selectPlayer sends the same message through dispatch, while setTurnOwner and destroyStales
	 * send it with 1.
	 */
	@Override
	public final void setLifeState(int jumpyIndex) {
		sendPacket(null, new PutBomb(jumpyIndex, 0), true);
	}

	@Override
	public final void selectPlayer(int jumpyIndex) {
		dispatch(null, new PutBomb(jumpyIndex, 0), true);
	}

	@Override
	public final void finishMovement(int jumpyIndex, int optionType, int zoneIndex) {
		Gdx.app.log("NinjaSmash", " server_publish_all_addOption()");
		sendPacket(null, new AddOption(jumpyIndex, optionType, zoneIndex), false);
	}

	@Override
	public final void setJumpyPositions(int zoneIndex, int jumpyIndex, int status, int stateIndex) {
		Gdx.app.log("NinjaSmash", "server_publish_all_optionCaughtByJumpy");
		sendPacket(null, new OptionCaught(zoneIndex, jumpyIndex, status, stateIndex), false);
	}

	@Override
	public final void applyFinalScores(int scores, int health, int targetScore, int targetHealth, int bonusCycle, int bonusScore, int planetIndex, int powerIndex) {
		Gdx.app.log("NinjaSmash", " server_publish_all_endGame()");
		sendPacket(null, new EndGame(scores, health, targetScore, targetHealth, bonusCycle, bonusScore, planetIndex, powerIndex), false);
	}

	@Override
	public final void setStaleState(int jumpyIndex) {
		Gdx.app.log("NinjaSmash", " server_publish_all_hurtJumpy()");
		sendPacket(null, new HurtJumpy(jumpyIndex), true);
	}

	@Override
	public final void setHighlightedCells(List list) {
		// Stays null when the list is null, so sendBytes then receives a null payload.
		byte bytes[] = null;
			if(list != null) {
				// Packs two bytes per tile, column then row, and each cast keeps only the low
				// eight bits. Example: tiles (3,5) and (4,5) give b = [3,5,4,5].
				byte b[] = new byte[list.size() << 1];
				int i = 0;
				for(int size = list.size(); i < size; i++) {
					b[i << 1] = (byte) ((Tile) list.get(i)).column;
					b[(i << 1) + 1] = (byte) ((Tile) list.get(i)).row;
				}
				// Header: message type 19, then payload length
				bytes = new byte[b.length + 2];
				bytes[0] = 19;
				bytes[1] = (byte) b.length;
				System.arraycopy(b, 0, bytes, 2, b.length);
			}
		sendBytes(null, bytes, true);
	}

	/**
	 * Copies every argument unchanged and in the same order into one HostSnapshot, then sends it
	 * at normal priority. The argument order here must match the HostSnapshot constructor.
	 */
	@Override
	public final void applyBoardState(int pirat_x, int pirat_y, int opleadervpos_x, int opleadervpos_y, int used_bomb, int pirat_previous_x, int pirat_previous_y, int eatenRow, int eatenCol, int pirat_action, int pirat_orientation, int seq, int test, int cbTestIndex, int cbTestValue, int grillMode, int grillAccumulator, int grill1IndicatorX, int grill1IndicatorY, int grill1IndicatorAngle, int grill2IndicatorX, int grill2IndicatorY, int grill2IndicatorAngle, int grill3IndicatorX, int grill3IndicatorY, int grill3IndicatorAngle, int lance1TrajectoireX, int lance1TrajectoireY, int lance1TrajectoireAngle, int lance1TrajectoireActive, int lance1Charge, int lance1X, int lance1Y, int lance2TrajectoireX, int lance2TrajectoireY, int lance2TrajectoireAngle, int lance2TrajectoireActive, int lance2Charge, int lance2X, int lance2Y, int lance3TrajectoireX, int lance3TrajectoireY, int lance3TrajectoireAngle, int lance3TrajectoireActive, int lance3Charge, int lance3X, int lance3Y, int currentObject, int starMoved, int starX, int starY, int star_carried, int explosionX, int explosionY) {
		sendPacket(null, new HostSnapshot(pirat_x, pirat_y, opleadervpos_x, opleadervpos_y, used_bomb, pirat_previous_x, pirat_previous_y, eatenRow, eatenCol, pirat_action, pirat_orientation, seq, test, cbTestIndex, cbTestValue, grillMode, grillAccumulator, grill1IndicatorX, grill1IndicatorY, grill1IndicatorAngle, grill2IndicatorX, grill2IndicatorY, grill2IndicatorAngle, grill3IndicatorX, grill3IndicatorY, grill3IndicatorAngle, lance1TrajectoireX, lance1TrajectoireY, lance1TrajectoireAngle, lance1TrajectoireActive, lance1Charge, lance1X, lance1Y, lance2TrajectoireX, lance2TrajectoireY, lance2TrajectoireAngle, lance2TrajectoireActive, lance2Charge, lance2X, lance2Y, lance3TrajectoireX, lance3TrajectoireY, lance3TrajectoireAngle, lance3TrajectoireActive, lance3Charge, lance3X, lance3Y, currentObject, starMoved, starX, starY, star_carried, explosionX, explosionY), false);
	}

	/**
	 * Sends the same PutBomb message as setLifeState, at high priority through sendPacket, but
	 * with 1 as the second argument.
	 */
	@Override
	public final void setTurnOwner(int jumpyIndex) {
		sendPacket(null, new PutBomb(jumpyIndex, 1), true);
	}

	@Override
	public final void initNinjas(int participantCount, String playerId1, String playerId2, String playerId3, String playerId4) {
		Gdx.app.log("NinjaSmash", "server_publish_all_initJumpies");
		sendPacket(null, new InitNinjas(participantCount, playerId1, playerId2, playerId3, playerId4), false);
	}

	@Override
	public final void setCountdown(int jumpyIndex) {
		Gdx.app.log("NinjaSmash", " server_publish_all_dieJumpy()");
		sendPacket(null, new DieJumpy(jumpyIndex), true);
	}

	/**
	 * Sends PutBomb with 1 through dispatch, mirroring selectPlayer, which sends 0; no
	 * DestroyStales message is sent from this method.
	 */
	@Override
	public final void destroyStales(int jumpyIndex) {
		dispatch(null, new PutBomb(jumpyIndex, 1), true);
	}

	/**
	 * Each of these four setters wraps its single int in a one-field message sent at normal
	 * priority. In order, the messages are UpdateNbStarCaught, UpdateMiniStarToGet,
	 * HostSnapshotLite and DestroyStales.
	 */
	@Override
	public final void setLevelIndex(int index) {
		sendPacket(null, new UpdateNbStarCaught(index), false);
	}

	@Override
	public final void setLives(int count) {
		sendPacket(null, new UpdateMiniStarToGet(count), false);
	}

	@Override
	public final void setStarCount(int seatIndex) {
		sendPacket(null, new HostSnapshotLite(seatIndex), false);
	}

	@Override
	public final void setMiniStarTarget(int mini) {
		sendPacket(null, new DestroyStales(mini), false);
	}

	/**
	 * Broadcasts an empty StartGame at high priority; unlike startMatch, it leaves the started
	 * flag untouched.
	 */
	@Override
	public final void publishStartGame() {
		Gdx.app.log("NinjaSmash", "server_publish_all_startGame");
		sendPacket(null, new StartGame(), true);
	}

	/**
	 * Sends an empty ResetNbMouvements message at normal priority.
	 */
	@Override
	public final void resetMoveCounter() {
		sendPacket(null, new ResetNbMouvements(), false);
	}

}

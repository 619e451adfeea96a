/*
 * Turns each message received from another participant into calls on a BoardListener, and keeps
 * the shared slot maps of participant ids and readiness up to date. Messages arrive either as
 * typed objects or as a raw Message byte array whose byte 0 is a type code and whose fields start
 * at byte 2; most raw types mirror a typed one and make the same board call. Screen-loaded
 * messages give newcomers slots 2 to 4 in arrival order, and ready messages mark slots until the
 * network reports everyone ready, then reset them and start the game. Player-name setup runs only
 * once per handler instance.
 */
package com.fenvodor.trappedpirat.multi;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.kryo.Kryo;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.BoardListener;
import com.fenvodor.trappedpirat.boards.multi.LocalSyncBoard;
import com.fenvodor.trappedpirat.boards.multi.TileBoard;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.AddOption;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.DestroyStales;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.DieJumpy;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.EndGame;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.HostSnapshot;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.HostSnapshotLite;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.HurtJumpy;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.InitNinjas;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.Message;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.MoveJumpyRequest;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.MovementCompletedPublish;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.NinjaIdMessage;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.OptionCaught;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.PutBomb;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.ReactivateStales;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.ReadyMessage;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.RemoveOption;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.ResetNbMouvements;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.ScreenLoaded;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.StartGame;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.UpdateMiniStarToGet;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.UpdateNbStarCaught;
import com.fenvodor.trappedpirat.support.GameHelpers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Dispatches incoming network messages to the appropriate board callbacks.
 * Each message type is checked with {@code instanceof}, delegating to the
 * corresponding {@link BoardListener} method.
 */
public class NetworkMessageHandler {

    // ── Fields ───────────────────────────────────────────────────────────────

    private GameNetwork network;
    /**
     * Receives every decoded update; the NinjaId, InitNinjas and raw type 2, 3 and 19 branches
     * cast it to TileBoard or LocalSyncBoard, so those messages assume the board is one of those
     * classes.
     */
    private BoardListener board;
    /**
     * Keyed by Short slot 1 to 4 with participant id strings as values; the reference comes from
     * the caller, so slots added here are visible to whoever else holds the map, and slot 1 must
     * be filled before any ScreenLoaded arrives because its id is read unchecked.
     */
    private HashMap playerIds;
    /**
     * Reused buffer for raw type 19: it is cleared on each such message and the same list instance
     * is handed to the board every time.
     */
    private final List pendingCells;
    /**
     * Same Short slot keys as playerIds; a slot is set to false when it joins and to true when its
     * ready message arrives.
     */
    private HashMap playerReady;
    private Kryo kryo;

    /**
     * True once the first InitNinjas message has been handled.
     */
    private boolean ninjasInitialized = false;

    // ── Constructor ──────────────────────────────────────────────────────────

    public NetworkMessageHandler(GameNetwork network, BoardListener board, HashMap playerIds, HashMap playerReady) {
        this.network = network;
        this.board = board;
        this.playerIds = playerIds;
        this.playerReady = playerReady;
        this.pendingCells = new ArrayList<>();
        this.kryo = new Kryo();
        GameHelpers.registerMessages(kryo);
    }

    // ── Public API ───────────────────────────────────────────────────────────

    /**
     * Processes an incoming network message.
     * Handles all known packet types and delegates to the board listener.
     *
     * @param participantId id of the sender
     * @param data          the deserialized message object
     */
    public final void onNetworkMessage(String participantId, Object data) {
        // The next slot is always playerIds.size() + 1: with only the host in slot 1 the first new
        // sender becomes slot 2 and the next becomes slot 3. A sender already holding a slot is
        // ignored, and once four slots exist no branch matches, so further senders get nothing.
        if (data instanceof ScreenLoaded) {
            // A client has loaded their screen.
            if (playerIds.size() == 1) {
                if (!((String)playerIds.get((short)1)).equals(participantId)) { // Check we don't already have this player
                    playerIds.put((short)2, participantId);
                    playerReady.put((short)2, Boolean.valueOf(false));
                    if (board instanceof TileBoard) {
                        TileBoard tileBoard = (TileBoard)board;
                        // The loading popup can be absent, so the join animation is skipped rather
                        // than failing.
                        if (tileBoard.context.hud.loadingPopup != null)
                            tileBoard.context.hud.loadingPopup.animateJoin(2);
                    }
                    network.onPlayerJoined(participantId, 2);
                }
            } else if (playerIds.size() == 2) {
                if (!((String)playerIds.get((short)1)).equals(participantId) && !((String)playerIds.get((short)2)).equals(participantId)) {
                    playerIds.put((short)3, participantId);
                    playerReady.put((short)3, Boolean.valueOf(false));
                    if (board instanceof TileBoard) {
                        TileBoard tileBoard = (TileBoard)board;
                        if (tileBoard.context.hud.loadingPopup != null)
                            tileBoard.context.hud.loadingPopup.animateJoin(3);
                    }
                    network.onPlayerJoined(participantId, 3);
                }
            } else if (playerIds.size() == 3) {
                if (!((String)playerIds.get((short)1)).equals(participantId) && !((String)playerIds.get((short)2)).equals(participantId) && !((String)playerIds.get((short)3)).equals(participantId)) {
                    playerIds.put((short)4, participantId);
                    playerReady.put((short)4, Boolean.valueOf(false));
                    if (board instanceof TileBoard) {
                        TileBoard tileBoard = (TileBoard)board;
                        if (tileBoard.context.hud.loadingPopup != null)
                            tileBoard.context.hud.loadingPopup.animateJoin(4);
                    }
                    network.onPlayerJoined(participantId, 4);
                }
            }
        } else if (data instanceof NinjaIdMessage) {
            // Unlike the join path, this assumes the board is a TileBoard whose loading popup
            // exists.
            NinjaIdMessage msg = (NinjaIdMessage) data;
            ((TileBoard)board).context.hud.loadingPopup.showPlayer(msg.ninjaId);
        } else if (data instanceof InitNinjas) {
            InitNinjas msg = (InitNinjas) data;

            // Only run InitNinjas logic once per game session.
            if (ninjasInitialized) {
                if (board instanceof LocalSyncBoard) {
                    if (((LocalSyncBoard)board).selectedId == 3) {
                        ((LocalSyncBoard)board).selectedId = 4;
                    }
                }
                return;
            }
            ninjasInitialized = true;

            int nbJumpy = msg.nbNinjas;
            String p1 = msg.jumpy1ParticipantId;
            String p2 = msg.jumpy2ParticipantId;
            String p3 = msg.jumpy3ParticipantId;
            String p4 = msg.jumpy4ParticipantId;
            // Only when no index is chosen yet (-1) is the local id matched against the four
            // slots; the checks run in order 1 to 4, so if the local id appears twice the higher
            // slot wins.
            if (board.getSelectedIndex() == -1) {
                if (p1 != null && p1.equalsIgnoreCase(network.getLocalParticipantId())) {
                    board.setScoreValue((short)1);
                }
                if (p2 != null && p2.equalsIgnoreCase(network.getLocalParticipantId())) {
                    board.setScoreValue((short)2);
                }
                if (p3 != null && p3.equalsIgnoreCase(network.getLocalParticipantId())) {
                    board.setScoreValue((short)3);
                }
                if (p4 != null && p4.equalsIgnoreCase(network.getLocalParticipantId())) {
                    board.setScoreValue((short)4);
                }
            }
            ((LocalSyncBoard)board).setPlayerNames(nbJumpy, p1, p2, p3, p4);
        } else if (data instanceof ReadyMessage) {
            // Readiness is tested before this sender is recorded. When every player is already
            // ready, slots 2 to 4 that exist go back to false (slot 1 is untouched) and the game
            // starts, so a later round needs fresh ready messages; otherwise the sender's slot is
            // marked true.
            if (network.allPlayerReady()) {
                if (playerReady.get((short)2) != null) {
                    playerReady.put((short)2, Boolean.valueOf(false));
                }
                if (playerReady.get((short)3) != null) {
                    playerReady.put((short)3, Boolean.valueOf(false));
                }
                if (playerReady.get((short)4) != null) {
                    playerReady.put((short)4, Boolean.valueOf(false));
                }

                board.startGame();
            } else {
                // The sender must already hold a slot, because the Short found through
                // Maps.inverse(playerIds) is unboxed into a primitive.
                short slot = (Short) Maps.inverse(playerIds).get(participantId);

                playerReady.put(slot, true);
            }
        } else if (data instanceof StartGame) {
            // Starts at once, with no readiness check.
            board.startGame();
        } else if (data instanceof MoveJumpyRequest) {
            MoveJumpyRequest msg = (MoveJumpyRequest) data;
            board.setCellVisible(msg.playerId, msg.row, msg.line, false);
        } else if (data instanceof MovementCompletedPublish) {
            MovementCompletedPublish msg = (MovementCompletedPublish) data;
            board.spawnEntity(msg.playerId, msg.row, msg.line, false);
        } else if (data instanceof HurtJumpy) {
            HurtJumpy msg = (HurtJumpy) data;
            board.setLayerState(msg.playerId, false, false, true);
        } else if (data instanceof DieJumpy) {
            DieJumpy msg = (DieJumpy) data;
            board.setEntityActive(msg.playerId, false);
        } else if (data instanceof EndGame) {
            EndGame msg = (EndGame) data;
            board.setCellData(msg.p1Stars, msg.p2Stars, msg.p3Stars, msg.p4Stars, msg.p1Lifes, msg.p2Lifes, msg.p3Lifes, msg.p4Lifes);
        } else if (data instanceof AddOption) {
            AddOption msg = (AddOption) data;
            board.placeTile(msg.optionId, msg.row, msg.line);
        } else if (data instanceof RemoveOption) {
            RemoveOption msg = (RemoveOption) data;
            board.moveEntity(msg.row, msg.line);
        } else if (data instanceof OptionCaught) {
            OptionCaught msg = (OptionCaught) data;
            board.setCellFlag(msg.idPlayer, msg.idOption, msg.row, msg.line, false);
        } else if (data instanceof UpdateNbStarCaught) {
            UpdateNbStarCaught msg = (UpdateNbStarCaught) data;
            board.removeEntity(msg.newValue);
        } else if (data instanceof UpdateMiniStarToGet) {
            UpdateMiniStarToGet msg = (UpdateMiniStarToGet) data;
            board.setLevelIndex(msg.newValue);
        } else if (data instanceof ResetNbMouvements) {
            board.resetUpdates();
        } else if (data instanceof ReactivateStales) {
            // Ignored
        } else if (data instanceof HostSnapshotLite) {
            // The lite snapshot passes only its hostState value, while the full snapshot below
            // hands over the whole message.
            HostSnapshotLite msg = (HostSnapshotLite) data;
            board.setSpeed(msg.hostState);
        } else if (data instanceof HostSnapshot) {
            HostSnapshot msg = (HostSnapshot) data;
            board.applySnapshot(msg);
        } else if (data instanceof PutBomb) {
            PutBomb msg = (PutBomb) data;
            // Only types 0 and 1 act; any other type is dropped.
            if (msg.type == 0) {
                board.setPowerUp(msg.jumpyId, false);
            } else if (msg.type == 1) {
                board.setPaused(msg.jumpyId, false);
            }
        } else if (data instanceof DestroyStales) {
            DestroyStales msg = (DestroyStales) data;
            board.removeCoins(msg.indexExternStales);
        } else if (data instanceof Message) {
            // In raw messages each field is a single signed byte passed on as an int, so values
            // range from -128 to 127. Every type checks the length it needs; a message that is
            // null, empty, too short or has an unknown type code is ignored without error.
            byte[] rawMessage = ((Message) data).message;
            if (rawMessage != null && rawMessage.length > 0) {
                // Byte 2 picks the player shown; any value outside 1 to 4 falls back to 1, so a
                // byte of 7 shows player 1.
                if (rawMessage[0] == 2 && rawMessage.length >= 3) { // JUMPY_ID_MESSAGE
                    Gdx.app.log("NinjaSmash", "JUMPY_ID_MESSAGE " + rawMessage[2]);
                    int idJumpy = 1;
                    if (rawMessage[2] == 1) {
                        idJumpy = 1;
                    } else if (rawMessage[2] == 2) {
                        idJumpy = 2;
                    } else if (rawMessage[2] == 3) {
                        idJumpy = 3;
                    } else if (rawMessage[2] == 4) {
                        idJumpy = 4;
                    }
                    ((TileBoard)board).context.hud.loadingPopup.showPlayer(idJumpy);
                } else if (rawMessage[0] == 3) { // INIT_NINJAS_MESSAGES
                    // Shares ninjasInitialized with the typed InitNinjas branch, so whichever of
                    // the two arrives first is the only one that sets up names.
                    if (ninjasInitialized) {
                        // Already initialised — skip re-init.
                        if (board instanceof LocalSyncBoard) {
                            if (((LocalSyncBoard)board).selectedId == 3) {
                                ((LocalSyncBoard)board).selectedId = 4;
                            }
                        }
                    } else {
                        // The flag is set before parsing, so a malformed message still uses up the
                        // one-time setup.
                        ninjasInitialized = true;
                        int idJumpy = 0;
                        // A count outside 1 to 4 leaves idJumpy at 0: no id is parsed and
                        // setPlayerNames receives 0 and four nulls.
                        byte count = rawMessage.length >= 3 ? rawMessage[2] : 0;
                        if (count == 1) {
                            idJumpy = 1;
                        } else if (count == 2) {
                            idJumpy = 2;
                        } else if (count == 3) {
                            idJumpy = 3;
                        } else if (count == 4) {
                            idJumpy = 4;
                        }

	                    // Each participant id is stored as a length byte followed by its UTF-8 bytes.
	                    int index = 3;
	                    String s = null;
	                    // From index 3, each id is a length byte followed by that many UTF-8
	                    // bytes. For the bytes [3, x, 2, 2, 'a', 'b', 1, 'c'], s is "ab" and index
	                    // moves to 6, then s2 is "c". If an id's length byte is negative or its
	                    // bytes are cut short, index does not advance, so that id and every later
	                    // one stay null.
	                    if (idJumpy > 0 && rawMessage.length >= index + 1 && rawMessage[index] >= 0 && rawMessage.length >= index + 1 + rawMessage[index]) {
		                    byte[] buf = new byte[rawMessage[index]];
		                    System.arraycopy(rawMessage, index + 1, buf, 0, buf.length);
		                    index += buf.length + 1;

		                    try {
			                    // UTF-8 is a charset every Java platform must support, so the
			                    // catch does not run in practice.
			                    s = new String(buf, "UTF-8");
		                    } catch (UnsupportedEncodingException e) {
			                    e.printStackTrace();
		                    }
	                    }
	
	                    String s2 = null;
	                    if (idJumpy >= 2 && rawMessage.length >= index + 1 && rawMessage[index] >= 0 && rawMessage.length >= index + 1 + rawMessage[index]) {
		                    byte[] buf2 = new byte[rawMessage[index]];
		                    System.arraycopy(rawMessage, index + 1, buf2, 0, buf2.length);
		                    index += buf2.length + 1;

		                    try {
			                    s2 = new String(buf2, "UTF-8");
		                    } catch (UnsupportedEncodingException e) {
			                    e.printStackTrace();
		                    }
	                    }

	                    String s3 = null;
	                    if (idJumpy >= 3 && rawMessage.length >= index + 1 && rawMessage[index] >= 0 && rawMessage.length >= index + 1 + rawMessage[index]) {
		                    byte[] buf3 = new byte[rawMessage[index]];
		                    System.arraycopy(rawMessage, index + 1, buf3, 0, buf3.length);
		                    index += buf3.length + 1;

		                    try {
			                    s3 = new String(buf3, "UTF-8");
		                    } catch (UnsupportedEncodingException e) {
			                    e.printStackTrace();
		                    }
	                    }

	                    String s4 = null;
	                    // Unlike the first three ids, the index is advanced before the copy; it is
	                    // not read again afterwards, so the result is the same.
	                    if (idJumpy == 4 && rawMessage.length >= index + 1 && rawMessage[index] >= 0 && rawMessage.length >= index + 1 + rawMessage[index]) {
		                    byte[] buf4 = new byte[rawMessage[index]];
		                    index++;
		                    System.arraycopy(rawMessage, index, buf4, 0, buf4.length);

		                    try {
			                    s4 = new String(buf4, "UTF-8");
		                    } catch (UnsupportedEncodingException e) {
			                    e.printStackTrace();
		                    }
	                    }

                        // Same matching as the typed InitNinjas branch, with the same rule that
                        // the highest matching slot wins.
                        if (board.getSelectedIndex() == -1) {
                            // Only assign selectedIndex on first setup
                            if (s != null && s.equalsIgnoreCase(network.getLocalParticipantId())) {
                                board.setScoreValue((short)1);
                            }
                            if (s2 != null && s2.equalsIgnoreCase(network.getLocalParticipantId())) {
                                board.setScoreValue((short)2);
                            }
                            if (s3 != null && s3.equalsIgnoreCase(network.getLocalParticipantId())) {
                                board.setScoreValue((short)3);
                            }
                            if (s4 != null && s4.equalsIgnoreCase(network.getLocalParticipantId())) {
                                board.setScoreValue((short)4);
                            }
                        }
                        ((LocalSyncBoard)board).setPlayerNames(idJumpy, s, s2, s3, s4);
                    }
                } else if (rawMessage[0] == 4) { // READY_MESSAGE
                    // Same readiness handling as the typed ReadyMessage branch, including
                    // resetting slots 2 to 4 before starting.
                    if (network.allPlayerReady()) {
                        if (playerReady.get((short)2) != null) {
                            playerReady.put((short)2, Boolean.valueOf(false));
                        }
                        if (playerReady.get((short)3) != null) {
                            playerReady.put((short)3, Boolean.valueOf(false));
                        }
                        if (playerReady.get((short)4) != null) {
                            playerReady.put((short)4, Boolean.valueOf(false));
                        }

                        board.startGame();
                    } else {
                        short slot = (Short) Maps.inverse(playerIds).get(participantId);

                        playerReady.put(slot, true);
                    }
                } else if (rawMessage[0] == 5) { // START_GAME_MESSAGE
                    Gdx.app.log("NinjaSmash", "Start Message Received from " + participantId);
                    board.startGame();
                } else if (rawMessage[0] == 6) {
                    if (rawMessage.length >= 5) {
                        // MOVE_JUMPY_REQUEST
                        board.setCellVisible(rawMessage[2], rawMessage[3], rawMessage[4], false);
                    }
                } else if (rawMessage[0] == 9) {
                    if (rawMessage.length >= 5) {
                        // MOVEMENT_COMPLETED_PUBLISH
                        board.spawnEntity(rawMessage[2], rawMessage[3], rawMessage[4], false);
                    }
                } else if (rawMessage[0] == 10) {
                    if (rawMessage.length >= 3) {
                        // HURT_JUMPY
                        board.setLayerState(rawMessage[2], false, false, true);
                    }
                } else if (rawMessage[0] == 11) {
                    if (rawMessage.length >= 3) {
                        // DIE_JUMPY
                        board.setEntityActive(rawMessage[2], false);
                    }
                } else if (rawMessage[0] == 12) {
                    // Bytes 2 to 5 are the four players' stars and bytes 6 to 9 their lives, in
                    // the same order as the typed EndGame call.
                    if (rawMessage.length >= 10) {
                        // END_GAME
                        board.setCellData(rawMessage[2], rawMessage[3], rawMessage[4], rawMessage[5], rawMessage[6], rawMessage[7], rawMessage[8], rawMessage[9]);
                    }
                } else if (rawMessage[0] == 13) {
                    if (rawMessage.length >= 5) {
                        // ADD_OPTION
                        board.placeTile(rawMessage[2], rawMessage[3], rawMessage[4]);
                    }
                } else if (rawMessage[0] == 14) {
                    if (rawMessage.length >= 4) {
                        // REMOVE_OPTION
                        board.moveEntity(rawMessage[2], rawMessage[3]);
                    }
                } else if (rawMessage[0] == 15) {
                    if (rawMessage.length >= 6) {
                        // OPTION_CAUGHT
                        board.setCellFlag(rawMessage[2], rawMessage[3], rawMessage[4], rawMessage[5], false);
                    }
                } else if (rawMessage[0] == 16) {
                    if (rawMessage.length >= 3) {
                        // UPDATE_NB_STAR_CAUGHT
                        board.removeEntity(rawMessage[2]);
                    }
                } else if (rawMessage[0] == 17) {
                    if (rawMessage.length >= 3) {
                        // UPDATE_MINI_STAR_TO_GET
                        board.setLevelIndex(rawMessage[2]);
                    }
                } else if (rawMessage[0] == 18) {
                    // RESET_NB_MOUVEMENTS
                    board.resetUpdates();
                } else if (rawMessage[0] == 19) {
                    // List of (row, line) pairs of grid cells
                    pendingCells.clear();
                    // Byte 1 gives the number of payload bytes, which form (row, line) pairs from
                    // byte 2. For [19, 4, 0, 1, 2, 3] the list becomes grid[0][1] and grid[2][3].
                    // An odd count leaves the last byte unused, and pairs outside the grid are
                    // dropped.
                    int len = rawMessage.length > 1 ? rawMessage[1] : 0;
                    if (rawMessage.length >= 2 && len >= 0) {
                        byte[] cleanedList = new byte[len];
                        // When the message holds fewer bytes than byte 1 announces, the board is
                        // not updated, though pendingCells has already been emptied.
                        if (rawMessage.length >= cleanedList.length + 2) {
                            System.arraycopy(rawMessage, 2, cleanedList, 0, rawMessage[1]);
                            for(int g = 0; g + 1 < cleanedList.length; g += 2) {
                                int row = cleanedList[g];
                                int line = cleanedList[g + 1];
                                if (row >= 0 && row < board.getGrid().length && line >= 0 && line < board.getGrid()[row].length) {
                                    pendingCells.add(board.getGrid()[row][line]);
                                }
                            }
                            board.setEntities(pendingCells);
                        }
                    }
                } else if (rawMessage[0] == 20) {
                    if (rawMessage.length >= 2) {
                    }
                } else if (rawMessage[0] == 21) {
                    if (rawMessage.length >= 4) {
                        // PUT_BOMB
                        if (rawMessage[3] == 0) {
                            board.setPowerUp(rawMessage[2], false);
                        } else if (rawMessage[3] == 1) {
                            board.setPaused(rawMessage[2], false);
                        }
                    }
                } else if (rawMessage[0] == 22) {
                    if (rawMessage.length >= 3) {
                        // Writes a static field, so this one message changes the scale for the
                        // whole game, not just this board.
                        TrappedPirateGame.defaultScale = rawMessage[2];
                    }
                } else if (rawMessage[0] == 23) {
                    if (rawMessage.length >= 3) {
                        // DESTROY_STALES
                        board.removeCoins(rawMessage[2]);
                    }
                }
            }
        }
    }
}

/*
 * Tracks the current real-time room and sends Kryo-encoded messages into it. Every room callback
 * stores the Room it receives; on a successful connect, c(int, Room) also clears and refills the
 * name and ready maps, records the local id and chooses the host. sendObject serialises a message
 * and sendBytes sends it to one participant, so room must be set before any send. RealTimeNetwork
 * reads the public maps and ids directly.
 */
package com.fenvodor.ninjanosentoo.multiplayer;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Output;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.fenvodor.ninjanosentoo.MainActivity;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.menu.MenuScreen;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.support.GameHelpers;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class RoomManager implements RoomStatusUpdateListener, RoomUpdateListener {

  /**
   * Keyed by Short player number; slot 1 holds the host's own id when this device hosts.
   */
  public final HashMap playerNames = new HashMap();
  /**
   * Uses the same Short keys as playerNames, with Boolean ready flags as values.
   */
  public final HashMap playerReady = new HashMap();
  public String hostId = null;
  public String localId = null;
  /**
   * The latest room given to any callback; null until the first one arrives.
   */
  Room room = null;
  private MainActivity activity;
  private GoogleApiClient apiClient;
  private Kryo kryo;

  public RoomManager(MainActivity activity, GoogleApiClient googleApiClinet) {
    this.activity = activity;
    this.apiClient = googleApiClinet;
    this.kryo = new Kryo();
    GameHelpers.registerMessages(kryo);
  }

  @Override
  public final void a() {
    // Puts a shown multiplayer board into state 6; any other screen is left alone.
    if (this.activity.game.getScreen() instanceof MultiplayerScreen){
      ((MultiplayerScreen)this.activity.game.getScreen()).board.selectedId = 6;
    }
  }

  @Override
  public final void a(int code, Room room2) {
    this.room = room2;
    // The room is stored whatever the code, but only code 0 launches the returned intent, under
    // request code 125.
    if (code == 0) {
      Intent intent = Games.RealTimeMultiplayer.a(this.apiClient, room2, 4);
      this.activity.startActivityForResult(intent, 125);
    }
  }

  public final void sendObject(RealTimeMultiplayer.ReliableMessageSentCallback callback, Object data, String dest, boolean reliable) {
    // 256 is only the starting capacity; the stream grows for larger messages.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(256);
    Output output = new Output(bytes);
    this.kryo.writeClassAndObject(output, data);
    // Output buffers its writes, so without this flush toByteArray would miss bytes.
    output.flush();
    output.close();
    this.sendBytes(callback, bytes.toByteArray(), dest, reliable);
  }

  public final void sendObjectToHost(RealTimeMultiplayer.ReliableMessageSentCallback callback, Object data, boolean reliable) {
    this.sendObject(callback, data, this.hostId, reliable);
  }

  public final void sendBytes(RealTimeMultiplayer.ReliableMessageSentCallback callback, byte[] bytes, String dest, boolean reliable) {
    int n;
    if (reliable) {
      n = Games.RealTimeMultiplayer.a(this.apiClient, callback, bytes, this.room.j_(), dest);
    } else {
      n = Games.RealTimeMultiplayer.a(this.apiClient, bytes, this.room.j_(), dest);
    }
    // A -1 result is only logged; the caller is not told.
    if (n == -1) {
      Gdx.app.error("NinjaSmash", "STATUS_REAL_TIME_MESSAGE_FAILED");
    }
  }

  @Override
  public final void a(Room room) {
    this.room = room;
  }

  @Override
  public final void b(int code, Room room2) {
    this.room = room2;
    if (code == 0) {
      Intent intent = Games.RealTimeMultiplayer.a(this.apiClient, room2, 4);
      this.activity.startActivityForResult(intent, 125);
    }
  }

  @Override
  public final void b(Room room) {
    this.room = room;
  }


  @Override
  public final void c(int code, Room room) {
    this.room = room;
    if (room != null) {
      // The room's f() value becomes the game-wide defaultScale, which createRoom later puts into
      // new configs.
      TrappedPirateGame.defaultScale = room.f();
      new LocalNetwork.BoardInfos(room.f(), 2, 5, Board.SIZE.SIZE_2.getIndex());
    }

    // Cleared on every call, even a failing one, so players from an earlier room never remain.
    this.playerNames.clear();
    this.playerReady.clear();
    if (code == 0) {

      this.localId = room.a_(Games.h.a(this.apiClient));

      if (this.activity.autoSignInEnabled){
        this.activity.autoSignInEnabled=false;
        //store all participant ids and sort ascending, the lowest one hosts
        List copy = (List)room.j().clone();
        // The clone keeps the room's own list unsorted. Example: ids "p_b", "p_a" and "p_c" sort
        // to "p_a" first, which becomes hostId.
        Collections.sort(copy);

        this.hostId = (String) copy.get(0);

      } else {
        this.hostId = room.b();
      }
      // Only the host adds itself, as player 1 and already ready; the overlay's count leaves out
      // the host, so 4 ids show 3.
      if (this.localId != null && this.hostId.equalsIgnoreCase(this.localId)){
        this.playerNames.put((short) 1, this.localId);
        this.playerReady.put((short) 1, true);
        if (this.activity.game.getScreen() instanceof MenuScreen){
          ((MenuScreen)this.activity.game.getScreen()).overlay.setVisible(true);
          ((MenuScreen)this.activity.game.getScreen()).overlay.setPlayerCount(room.j().size() - 1);
        }
      } else {
        this.activity.game.getScreen();
      }
    }
  }

  @Override
  public final void c(Room room) {
    this.room = room;
  }

}

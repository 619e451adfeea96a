/*
 * Connects the game's network interface to Google Play Games real-time rooms. Outgoing messages go
 * through the shared RoomManager, which serialises them with Kryo: dispatch and the ready and
 * loaded notices go to the host, while sendPacket and sendBytes go to each participant other than
 * the host. Incoming bytes are decoded by this class's own Kryo and handed to the render thread
 * with Gdx.app.postRunnable. initialize must bind a GameSession, which needs the player to be
 * signed in, before messages other than BoardInfos can be handled.
 */
package com.fenvodor.ninjanosentoo.multiplayer;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.fenvodor.ninjanosentoo.MainActivity;
import com.fenvodor.trappedpirat.PlatformBridge;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.BoardListener;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.multi.NetworkMessageHandler;
import com.fenvodor.trappedpirat.multi.NetworkPublisher;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.support.GameHelpers;

import java.util.ArrayList;
import java.util.Collection;

public final class RealTimeNetwork extends NetworkPublisher implements RealTimeMessageReceivedListener {

  /**
   * Seconds summed by update; a whole second is subtracted rather than zeroing it, so leftover
   * time carries into the next second.
   */
  private float timer = 0;
  private int pendingTicks = 0;
  private int roundCount = 0;
  /**
   * The activity seen as a PlatformBridge, used only for the sign-in check that guards several
   * entry points.
   */
  private PlatformBridge gameContext = null;
  private boolean enabled = true;
  /**
   * Set by setRoomId and read by acceptInvitation to build its join config; null until set.
   */
  private String roomId = null;
  private final GoogleApiClient apiClient;
  private RoomManager roomManager;
  private Kryo kryo;
  MainActivity activity;

  public RealTimeNetwork(MainActivity activity, GoogleApiClient googleApiClinet, RoomManager room) {
    this.gameContext = activity;
    this.apiClient = googleApiClinet;
    this.roomManager = room;
    this.activity = activity;
    this.kryo = new Kryo();
    // RoomManager's Kryo, which writes the messages, gets the same registrations, and
    // readClassAndObject here depends on both agreeing on the class IDs.
    GameHelpers.registerMessages(kryo);
    this.kryo.setRegistrationRequired(true);
  }

  @Override
  public final String getParticipantId (int playerId) {
    // Player numbers are stored in playerNames as Short keys, so the int is narrowed first; a
    // boxed Integer key would never match. A number with no entry yields null.
    return (String) this.roomManager.playerNames.get((short) playerId);
  }

  @Override
  public final void leaveMatch () {
    // Nothing is left when no room has been recorded by RoomManager's callbacks yet.
    if (this.roomManager.room != null) {
      Games.RealTimeMultiplayer.a(this.apiClient, this.roomManager, this.roomManager.room.j_());
    }
  }

  @Override
  public final void update (float delta) {
    // Example: timer 0.9 plus delta 0.25 gives 1.15, so the counters are reset and timer becomes
    // 0.15.
    this.timer = this.timer+delta;
    // reset the counters once every second
    if(this.timer>=1.0f){
      this.timer=this.timer-1.0f;
      // getStatus returns roundCount, so it reads 0 right after each whole second.
      this.roundCount=0;
      this.pendingTicks=0;
    }
  }

  @Override
  public final void setJumpyStatus (int monsterId, int octant, int speed) {
    LocalNetwork.MoveJumpyRequest req = new LocalNetwork.MoveJumpyRequest(monsterId, octant, speed);
    // Sent to the host only, as a reliable message, through dispatch.
    this.dispatch(null, req, true);
  }

  // handle messages from other players
  @Override
  public final void onRealTimeMessageReceived(RealTimeMessage msg) {
    Object inst;
    // One Kryo class-and-object record is decoded from the payload of each message.
    Input input = new Input(msg.b());
    try {
      inst = this.kryo.readClassAndObject(input);
      // BoardInfos, the host's settings that open a match, are acted on first, even while the
      // session of an earlier match is still bound, as the LAN client does. Every other message
      // goes to the bound session; without one it puts a shown multiplayer board into state 6.
      if(inst instanceof LocalNetwork.BoardInfos){
          Runnable runnable = new BoardInfosTask(this, inst);
          Gdx.app.postRunnable(runnable);
      } else if(this.transport != null){
        // Handed to the render thread, where the session state is read and changed, as the LAN
        // listeners do.
        final NetworkMessageHandler transport = this.transport;
        Gdx.app.postRunnable(() -> transport.onNetworkMessage(msg.a(), inst));
      } else {
        Gdx.app.error("NinjaSmash", "messageHandler is null !!");
        if (activity.game.getScreen() instanceof MultiplayerScreen){
          ((MultiplayerScreen)activity.game.getScreen()).board.selectedId = 6;
        }
      }
    } catch (Exception e) {
      // Any decoding failure, such as an unregistered class ID, only prints a stack trace and the
      // message is dropped; failures inside the posted task happen later and are not caught here.
      e.printStackTrace();
    }
  }

  @Override
  public final void initialize(BoardListener screen, Screen context) {
    // When signed out, transport keeps whatever it held, so with none bound before, incoming
    // messages take the null branch.
    if(!this.enabled || !this.gameContext.isSignedIn()){
      return;
    }
    // The session receives RoomManager's own name and ready maps, the same ones getNbParticipants
    // and allPlayerReady read.
    this.transport = new GameSession(this, screen, this.roomManager.playerNames, this.roomManager.playerReady);
  }


  @Override
  public final void applyBoardInfos(LocalNetwork.BoardInfos infos){
    // Board settings go to every participant except the host, without retry.
    this.sendPacket(null, infos, false);
  }

  @Override
  public final void sendMessage(Object source, Object obj, String dest, boolean reliable) {
    this.roomManager.sendObject(null, obj, dest, true);
  }

  // sends to every participant except the host
  @Override
  public final void sendPacket(Object source, Object obj, boolean retry) {
    RoomManager rm = this.roomManager;
    // rm.room must be set before this runs; ids are compared with hostId ignoring case. With three
    // ids of which one is the host, two sends happen.
    ArrayList ppt = rm.room.j();
    for (String id: (ArrayList<String>)ppt){
      if (id.equalsIgnoreCase(rm.hostId)){
        continue;
      }
      rm.sendObject(null, obj, id, retry);
    }
  }

  @Override
  public final void sendBytes(Object source, byte[] bytes, boolean reliable) {
    RoomManager rm = this.roomManager;
    ArrayList ppt = rm.room.j();
    for (String id: (ArrayList<String>)ppt){
      if (id.equalsIgnoreCase(rm.hostId)){
        continue;
      }
      // Each copy is sent with reliable set to true, as sendMessage does.
      rm.sendBytes(null, bytes, id, true);
    }
  }

  @Override
  public final void dispatch(Object source, Object obj, boolean retry) {
    // Everything dispatched goes to RoomManager.hostId, which stays null until a room connects
    // successfully.
    this.roomManager.sendObjectToHost(null, obj, retry);
  }

  public final void setRoomId(String roomId){
    this.roomId = roomId;
  }

  public final void createRoom(ArrayList invitees){
    RoomConfig.Builder b = this.createRoomConfigBuilder();
    b.a(invitees);
    // defaultScale is overwritten by RoomManager from each room it receives in c(int, Room), so a
    // new room takes the value of the last one seen.
    b.a(TrappedPirateGame.defaultScale);
    RoomConfig config = b.a();
    Games.RealTimeMultiplayer.a(this.apiClient, config);
  }

  public final void toggleRoomUi(final boolean prompt){
    if (!this.enabled || !this.gameContext.isSignedIn()){
      return;
    }
    if (prompt) {
      Games.f.a(this.apiClient, this.activity);
    } else {
      Games.f.b(this.apiClient);
    }
  }

  @Override
  public final void acceptInvitation() {
    if (!this.enabled || !this.gameContext.isSignedIn()) {
      return;
    }
    RoomConfig.Builder b = this.createRoomConfigBuilder();
    // Joins using the id stored through setRoomId.
    b.a(this.roomId);
    Games.RealTimeMultiplayer.b(this.apiClient, b.a());
  }

  public final void joinRoom(String id){
    // Unlike the other entry points, no sign-in check is made here, only the null id and the
    // enabled flag.
    if (id == null || !this.enabled) {
      return;
    }
    RoomConfig.Builder b = this.createRoomConfigBuilder();
    b.a(id);
    Games.RealTimeMultiplayer.b(this.apiClient, b.a());
  }

  public final void inviteToRoom(String id){
    if (!this.enabled || !this.gameContext.isSignedIn()) {
      return;
    }
    RoomConfig config = this.createRoomConfigBuilder().a(id).a();
    Games.RealTimeMultiplayer.b(this.apiClient, config);
  }

  private RoomConfig.Builder createRoomConfigBuilder() {
    // This class is given to the builder as the message listener, and RoomManager fills the other
    // two listener slots.
    return RoomConfig.a(this.roomManager).a(this).a(this.roomManager);
  }

  @Override
  public final int getStatus() {
    return this.roundCount;
  }

  @Override
  public final void showInvitations(){
    if (!this.enabled || !this.gameContext.isSignedIn()) {
      return;
    }
    Intent intent = Games.f.a(this.apiClient);
    // The result comes back to the activity under request code 115.
    this.activity.startActivityForResult(intent, 115);
  }

  @Override
  public final String getPlayerName(String id){
    // An empty string, not null, is returned when no room is recorded, the participant list is
    // null, or no participant matches.
    String playerName="";
    if (this.roomManager.room != null) {
      ArrayList participantId = this.roomManager.room.k();
      if (participantId == null) {
        return playerName;
      }
      int n = participantId.size();
      for (int i = 0; i < n; ++i) {
        Participant p = (Participant)participantId.get(i);
        // The loop does not stop at a match, so when several entries match, ignoring case, the
        // last one's name is kept.
        if (p != null && p.k().equalsIgnoreCase(id)) {
          playerName = p.e();
        }
      }
    }
    return playerName;
  }

  @Override
  public final String getLocalParticipantId(){
    // Stays empty until RoomManager records a local id on a successful room connection.
    String localId = "";
    if (this.roomManager.localId != null) {
      localId = this.roomManager.localId;
    }

    return localId;
  }

  @Override
  public final void startQuickGame(){
    if (!this.enabled || !this.gameContext.isSignedIn()) {
      return;
    }
    Bundle bundle =  RoomConfig.a(3, 3, 0L);
    RoomConfig.Builder b = this.createRoomConfigBuilder();
    b.a(bundle);
    RoomConfig config = b.a();
    // Makes RoomManager's connect callback pick the host by sorting the participant ids instead of
    // using room.b(); the callback clears the flag again.
    this.activity.autoSignInEnabled=true;
    Games.RealTimeMultiplayer.a(this.apiClient, config);
  }

  @Override
  public final void invitePlayers(){
    if (!this.enabled || !this.gameContext.isSignedIn()) {
      return;
    }
    Intent intent = Games.RealTimeMultiplayer.a(this.apiClient, 1, 3);
    // The result comes back to the activity under request code 120.
    this.activity.startActivityForResult(intent, 120);
  }

  @Override
  public final void publishReady(){
    if(this.transport!=null){
      String localId = this.roomManager.localId;
      String hostId = this.roomManager.hostId;
      // Null-safe inequality: only a non-host sends ReadyMessage, because the host marks itself
      // ready in RoomManager when the room connects. If localId is null and hostId is not, the
      // message is still sent.
      if (localId == null ? hostId != null : !localId.equalsIgnoreCase(hostId)){
        this.roomManager.sendObjectToHost(null, new LocalNetwork.ReadyMessage(), false);
      }
    } else {
      Gdx.app.error("NinjaSmash", "Online Message Handler is null !!");
      // Same fallback as a message arriving with no session: a shown multiplayer board is put into
      // state 6.
      if (activity.game.getScreen() instanceof MultiplayerScreen){
        ((MultiplayerScreen)activity.game.getScreen()).board.selectedId = 6;
      }
    }
  }

  @Override
  public final void publishScreenLoaded(){
    // hostId must already be set here; only non-host players report that their screen has loaded.
    if (! this.roomManager.hostId.equalsIgnoreCase(this.roomManager.localId)){
      this.dispatch(null, new LocalNetwork.ScreenLoaded(), false);
    }
  }

  @Override
  public final boolean allPlayerLoaded () {
    boolean ready = true;
    // started is inherited; the first check after a start with more than one ready entry clears it
    // and returns true. Otherwise every room entry needs a playerReady entry: 4 entries against 3
    // ready entries gives false.
    if (this.started && this.roomManager.playerReady.size() > 1) {
      this.started = false;
    } else if (this.roomManager.room.j().size() != this.roomManager.playerReady.size()) {
      ready = false;
    }
    return ready;
  }

  @Override
  public final int getNbParticipants () {
    // Right after a room connects this is 1 on the host and 0 on the other devices.
    return this.roomManager.playerNames.size();
  }

  @Override
  public final boolean allPlayerReady () {
    boolean ret = true;
    // An empty map yields true, since ret starts true and nothing clears it.
    for (final boolean value : (Collection<Boolean>) this.roomManager.playerReady.values()) {
      ret = (ret && value);
    }
    return ret;
  }
}

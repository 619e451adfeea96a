/*
 * Holds the state shared by the local network host and client: a map from player id to participant
 * id, a map of ready flags, and the current Screen that a lost connection resets. initialize gives
 * both maps to a new NetworkMessageHandler, so changes made here are seen by the handler. Outgoing
 * messages go through the subclass's dispatch and sendPacket. The sign-in, pause, resume and
 * update hooks of the publisher do nothing here.
 */
package com.fenvodor.trappedpirat.multi.local;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.BoardListener;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.multi.NetworkMessageHandler;
import com.fenvodor.trappedpirat.multi.NetworkPublisher;

import java.util.Collection;
import java.util.HashMap;

public abstract class LocalNetworkBase extends NetworkPublisher
{
  public static int ROLE_HOST   = 1;
  public static int ROLE_CLIENT = 2;
  protected String               participantId = null;
  protected final HashMap        playerIds          = new HashMap(); // player id -> participant id
  protected Screen               screen;
  protected final HashMap        playerReady        = new HashMap();

  @Override
  public final String getParticipantId(int idPlayer)
  {
    Gdx.app.log("NinjaSmash", "getParticipantId(int idPlayer)");
    // The cast to short is needed because the keys are stored as Short; an Integer key of the same
    // value would not equal them and the lookup would give null.
    return (String) playerIds.get((short) idPlayer);
  }

  @Override
  public void disconnect()
  {
  }

  @Override
  public final void update(final float p_delta)
  {
  }

  @Override
  public final void setJumpyStatus(final int idPlayer, final int idJumpy, final int idTile)
  {
    dispatch(null, new LocalNetwork.MoveJumpyRequest(idPlayer, idJumpy, idTile), false);
  }

  public final void setScreen(final Screen p_screen)
  {
    screen = p_screen;
  }

  /**
   * A lost connection ends a running match with the network error window.
   */
  public final void connectionLost()
  {
    // Posting the reset makes it run on the application's render thread, whatever thread calls
    // this.
    Gdx.app.postRunnable(() -> {
      if (screen instanceof MultiplayerScreen)
      {
        ((MultiplayerScreen) screen).resetBoardState();
      }
    });
  }

  @Override
  public void initialize(final BoardListener callback, final Screen p_screen)
  {
    screen = p_screen;
    transport = new NetworkMessageHandler(this, callback, playerIds, playerReady);
  }

  @Override
  public final void applyBoardInfos(final LocalNetwork.BoardInfos p_infos)
  {
    sendPacket(null, p_infos, false);
  }

  @Override
  public final void onPause()
  {
  }

  @Override
  public final int getStatus()
  {
    return 0;
  }

  @Override
  public final String getPlayerName(final String playerId)
  {
    Gdx.app.log("NinjaSmash", "getPlayerName()");
    String player = "";
    try
    {
      final int idPlayer = Integer.parseInt(playerId);
      // An id of "3" gives the localized "Player" followed by " 4"; a non-numeric id leaves an
      // empty name.
      player = TrappedPirateGame.localizeOrKeep("Player")
          + " " + String.valueOf(idPlayer + 1);
    }
    catch (final NumberFormatException e)
    {
      e.printStackTrace();
    }
    return player;
  }

  @Override
  public final void onResume()
  {
  }

  @Override
  public final String getLocalParticipantId()
  {
    return participantId;
  }

  @Override
  public final void signIn()
  {
  }

  @Override
  public final void signOut()
  {
  }

  @Override
  public final void publishReady()
  {
    Gdx.app.log("NinjaSmash", " client_publish_ready()");
    dispatch(null, new LocalNetwork.ReadyMessage(), false);
  }

  @Override
  public final void publishScreenLoaded() // client_publish_screenLoaded()
  {
    Gdx.app.log("NinjaSmash", " client_publish_screenLoaded()");
    dispatch(null, new LocalNetwork.ScreenLoaded(), false);
  }

  @Override
  public final boolean allPlayerLoaded() // allPlayerLoaded()
  {
    Gdx.app.log("NinjaSmash", "allPlayerLoaded()");
    // Returns true once after a start when more than one player has a ready entry, clearing
    // started so later calls fall through; otherwise true only with four entries. Example: started
    // with two entries gives true, and the next call with two entries gives false.
    if (started && playerReady.size() > 1)
    {
      started = false;
      return true;
    }
    else if (playerReady.size() == 4) { return true; }
    return false;
  }

  @Override
  public final int getNbParticipants()
  {
    Gdx.app.log("NinjaSmash", " getNbParticipants()");
    return playerIds.size();
  }

  @Override
  public final boolean allPlayerReady()
  {
    Gdx.app.log("NinjaSmash", "allPlayerReady() ");
    boolean allReady = true;
    // An empty ready map gives true, as no entry can make the result false.
    for (final Boolean playerReady2 : (Collection<Boolean>) playerReady.values())
    {
      final boolean isReady = playerReady2;
      allReady = allReady && isReady;
    }
    return allReady;
  }
}

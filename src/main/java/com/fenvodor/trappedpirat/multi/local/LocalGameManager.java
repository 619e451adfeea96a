/*
 * Runs the host side of a local network match on a Kryonet Server. startServer builds the server
 * once, with a ServerListener and the registered message classes, then binds and starts it.
 * initialize records the host as player 1, ready, and gives the shared maps to a new
 * NetworkMessageHandler. Data goes either to one client, found by parsing its participant id, or
 * to all clients over TCP or UDP. The send methods use the server field, so startServer must run
 * before them.
 */
package com.fenvodor.trappedpirat.multi.local;

import com.badlogic.gdx.Screen;
import com.esotericsoftware.kryonet.Server;
import com.fenvodor.trappedpirat.boards.BoardListener;
import com.fenvodor.trappedpirat.multi.NetworkMessageHandler;
import com.fenvodor.trappedpirat.support.GameHelpers;

import java.io.IOException;

public final class LocalGameManager extends LocalNetworkBase
{
  private Server         server;
  private ServerListener listener;
  LocalSearchController  controller;

  public LocalGameManager(LocalSearchController p_controller, Screen p_screen)
  {
    controller = p_controller;
    screen = p_screen;
    // The host always has participant id "0"; initialize maps player 1 to it.
    participantId = "0";
  }

  @Override
  public final void disconnect()
  {
    if (server != null)
    {
      server.stop();
    }
  }

  /**
   * Leaving a match as its host closes the server, so this game or another can host again.
   */
  @Override
  public final void leaveMatch()
  {
    stopServer();
  }

  @Override
  public final void initialize(final BoardListener callback, final Screen p_screen)
  {
    setScreen(p_screen);
    playerIds.clear();
    playerIds.put((short) 1, getLocalParticipantId());
    playerReady.clear();
    playerReady.put((short) 1, true);
    transport = new NetworkMessageHandler(this, callback, playerIds, playerReady);
  }

  @Override
  public final void sendMessage(Object event, Object object, final String playerId, boolean isUnsequenced)
  {
    try
    {
      // Client participant ids are Kryonet connection ids as strings, so "3" reaches connection 3;
      // a non-numeric id is only printed and nothing is sent.
      int idPlayer = Integer.parseInt(playerId);

      server.sendToTCP(idPlayer, object);
    }
    catch (final NumberFormatException e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public final void sendPacket(Object event, Object object, boolean reliable)
  {
    if (reliable)
    {

      server.sendToAllTCP(object);
    }
    else
    {

      server.sendToAllUDP(object);
    }
  }

  @Override
  public final void sendBytes(Object event, byte[] object, boolean reliable)
  {
    server.sendToAllTCP(new LocalNetwork.Message(object));
  }

  @Override
  public final void dispatch(Object event, Object object, boolean reliable)
  {
  }

  public final void detachController()
  {
    controller = null;
  }

  public final void startServer() throws IOException
  {
    // Building server and listener only once lets a restart after stopServer bind the same Server
    // without a second listener.
    if (this.server == null)
    {
      this.server = new Server();
      this.listener = new ServerListener(this);
      this.server.addListener(listener);
      GameHelpers.registerMessages(server);
    }
    this.server.bind(54555, 54777);
    this.server.start();
  }

  public final void stopServer()
  {
    if (server != null)
    {
      server.stop();
    }
  }
}

package com.fenvodor.trappedpirat.multi.local;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.fenvodor.trappedpirat.menu.MenuScreen;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.multi.NetworkMessageHandler;

/**
 * KryoNet callbacks for the host. Each reaction depends on which screen the manager holds at that
 * moment.
 */
final class ServerListener extends Listener
{
  private LocalGameManager serverSocket;

  ServerListener(LocalGameManager p_serverSocket)
  {
    super();
    serverSocket = p_serverSocket;
  }

  @Override
  public final void connected(Connection connection)
  {
    super.connected(connection);
    // The search controller is notified before the screen check, so it still hears about
    // connections that are closed just below.
    if (serverSocket.controller != null && serverSocket.controller.isActive())
    {
      serverSocket.controller.handleChoice(1);
    }

    // A connection that arrives during a running game is closed at once, so nobody joins mid-game.
    if (serverSocket.screen instanceof MultiplayerScreen)
    {
      connection.close();
    }
    else if (serverSocket.screen instanceof MenuScreen)
    {
      final MenuScreen lobby = (MenuScreen) serverSocket.screen;
      // The invite dialog is swapped for the wait dialog. Because that dialog is now visible, the
      // next check also reports this same connection to it.
      if (lobby.invitationDialog != null && lobby.invitationDialog.isVisible())
      {
        lobby.invitationDialog.hide(); // Hide the invite to game dialog
        if (lobby.overlay != null) // Opens the wait to start dialog
        {
          lobby.overlay.setVisible(true);
        }
      }
      if (lobby.overlay != null && lobby.overlay.isVisible())
      {
        lobby.overlay.addPlayer();
      }
    }

  }

  @Override
  public final void disconnected(Connection connection)
  {
    super.disconnected(connection);

    // Any disconnect during a game stops the server and ends the game on the host.
    if (serverSocket.screen instanceof MultiplayerScreen)
    {
      serverSocket.disconnect();
      final MultiplayerScreen screen = (MultiplayerScreen) serverSocket.screen;

      Gdx.app.postRunnable(() ->
      {
        screen.app.platform.showMessage("Someone disconnected !");
        screen.resetBoardState();
      });
    }
    else if (serverSocket.screen instanceof MenuScreen)
    {
      final MenuScreen lobby = (MenuScreen) serverSocket.screen;
      if (lobby.overlay != null && lobby.overlay.isVisible())
      {
        lobby.overlay.removePlayer();
      }
    }
  }

  @Override
  public final void idle(Connection connection)
  {
    super.idle(connection);
  }

  @Override
  public final void received(Connection connection, Object object)
  {
    // The connection id becomes the participant id string; LocalGameManager.sendMessage parses it
    // back to reach this connection. The handler runs on the Gdx thread, as it changes the stage.
    // Kryonet's keep-alives arrive before a match screen has set the transport; they are not game
    // messages.
    final NetworkMessageHandler transport = serverSocket.transport;
    if (transport != null)
      Gdx.app.postRunnable(() -> transport.onNetworkMessage(connection.getID() + "", object));
  }
}

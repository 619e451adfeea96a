package com.fenvodor.trappedpirat.multi.local;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.fenvodor.trappedpirat.screens.LocalLobbyScreen;
import com.fenvodor.trappedpirat.screens.LocalMultiplayerScreen;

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
    if (serverSocket.screen instanceof LocalMultiplayerScreen)
    {
      connection.close();
    }
    else if (serverSocket.screen instanceof LocalLobbyScreen)
    {
      final LocalLobbyScreen lobby = (LocalLobbyScreen) serverSocket.screen;
      // The invite dialog is swapped for the wait dialog. Because that dialog is now visible, the
      // next check also reports this same connection to it.
      if (lobby.inviteDialog != null && lobby.inviteDialog.isVisible())
      {
        lobby.inviteDialog.hide(); // Hide the invite to game dialog
        if (lobby.waitDialog != null) // Opens the wait to start dialog
        {
          lobby.waitDialog.setVisible(true);
        }
      }
      if (lobby.waitDialog != null && lobby.waitDialog.isVisible())
      {
        lobby.waitDialog.onPlayerConnected();
      }
    }

  }

  @Override
  public final void disconnected(Connection connection)
  {
    super.disconnected(connection);

    // Any disconnect during a game stops the server and ends the game on the host.
    if (serverSocket.screen instanceof LocalMultiplayerScreen)
    {
      serverSocket.disconnect();
      LocalMultiplayerScreen screen = (LocalMultiplayerScreen) serverSocket.screen;

      screen.game.platform.showMessage("Someone disconnected !");
      screen.quitGame();
    }
    else if (serverSocket.screen instanceof LocalLobbyScreen)
    {
      final LocalLobbyScreen lobby = (LocalLobbyScreen) serverSocket.screen;
      if (lobby.waitDialog != null && lobby.waitDialog.isVisible())
      {
        lobby.waitDialog.onPlayerDisconnected();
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
    // back to reach this connection.
    serverSocket.transport.onMessageReceived(connection.getID() + "", object);
  }
}

package com.fenvodor.trappedpirat.multi.local;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.menu.MenuScreen;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.multi.NetworkMessageHandler;

/**
 * Kryonet callbacks for the client connection, called through the ThreadedListener set in
 * ClientConnection.
 */
final class ClientListener extends Listener {

    final ClientConnection owner;

    ClientListener (ClientConnection owner) {
        this.owner	= owner;
    }

    @Override
    public final void connected (Connection connection) {

        Gdx.app.log("NinjaSmash", "[Client]: Connected");
        // handleChoice(2) stops the search loop and switches to the client screen.
        if (owner.controller != null)	owner.controller.handleChoice(2);
        // participantId becomes the Kryo connection id as text, e.g. id 3 gives "3".
        owner.participantId			= ""+connection.getID();

    }

    @Override
    public final void disconnected (Connection connection) {

        Gdx.app.log("NinjaSmash", "[Client]: Disconnected");

        // What gets torn down depends on the screen shown: a menu hides its hint panel, and a
        // multiplayer screen resets its board.
        if (owner.screen instanceof	MenuScreen) {
            MenuScreen menuScreen;
            menuScreen	= (MenuScreen)owner.screen;

            menuScreen.game.platform.showMessage("Connexion Refused");

            // On a menu screen, notifyReady only runs when the hint panel is visible.
            if (menuScreen.hintPanel != null && menuScreen.hintPanel.isVisible()) {

                Gdx.app.postRunnable(menuScreen.hintPanel::hide);
                owner.leaveMatch();
            }
        }
        else if (owner.screen instanceof MultiplayerScreen) {
            MultiplayerScreen multiplayerScreen		= (MultiplayerScreen)owner.screen;

            multiplayerScreen.app.platform.showMessage("Host disconnected !");

            owner.leaveMatch();

            Gdx.app.postRunnable(multiplayerScreen::resetBoardState);
        }

        // Runs for every screen type, so the update thread ends even when neither branch matched.
        owner.client.stop();
    }

    @Override
    public final void idle(Connection con) {
        super.idle(con);
    }

    @Override
    public final void received (Connection connection, Object object) {

        Gdx.app.log("NinjaSmash", "[Client]: received object");
        if (object instanceof LocalNetwork.BoardInfos ) {

            LocalNetwork.BoardInfos boardInfos   			   = (LocalNetwork.BoardInfos) object;
            // defaultScale is set right away on the listener thread; the dialog, like every other
            // message, is handled on the Gdx thread.
            TrappedPirateGame.defaultScale = boardInfos.type;
            Gdx.app.postRunnable(new ReceivedBoardInfosTask(this, boardInfos));		// put runnable in gdx thread

        } else {
            // Every other type goes to messageHandler with an empty sender id, on the Gdx thread,
            // once a match screen has set it (Kryonet's keep-alives come earlier).
            final NetworkMessageHandler transport = owner.transport;
            if (transport != null) Gdx.app.postRunnable(() -> transport.onNetworkMessage("", object));
        }
    }
}

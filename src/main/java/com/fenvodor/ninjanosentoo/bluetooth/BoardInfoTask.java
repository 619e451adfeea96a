/*
 * Runs on the render thread for a received BoardInfos: it sets the game's default scale from the
 * message type, then opens the network dialog with those infos.
 */
package com.fenvodor.ninjanosentoo.bluetooth;

import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.BoardInfos;

final class BoardInfoTask implements Runnable {
	
	private Object info;
	private ClientConnection connection;
	
	BoardInfoTask(ClientConnection connection, Object info) {
		this.connection = connection;
		this.info = info;
	}

	@Override
	public final void run() {
		BoardInfos infos = (BoardInfos) info;
		TrappedPirateGame.defaultScale = infos.type;
		connection.network.game.showNetworkDialog(1, infos);
	}
}

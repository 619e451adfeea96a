/*
 * Blocks on the server socket until one peer connects. It then creates the ServerNetwork on first
 * use, registers it with the game and adds the socket as a connection. Finally it closes the
 * listening socket, so no further peers are accepted.
 */
package com.fenvodor.ninjanosentoo.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.badlogic.gdx.Gdx;

import java.io.IOException;

final class ServerAcceptTask implements Runnable {
	private BluetoothServer server;
	
	ServerAcceptTask(BluetoothServer server) {
		this.server = server;
	}

	@Override
	public final void run() {
		BluetoothSocket socket = null;
		
		// Keep listening until a socket is returned
		while (true) {
			try {
				socket = server.serverSocket.accept();
			} catch (IOException e) {
				e.printStackTrace();
				// Any accept failure, including one after the socket is closed, ends the loop.
				break;
			}
			// If a connection was accepted
			if (socket != null) {
				// Manage the server's bluetooth connection
				Gdx.app.log("NinjaSmash", "Server manage bluetooth");
				if(server.network == null ) {
					server.network = new ServerNetwork(server.listener);
					server.game.setNetwork(server.network);
				}
				server.network.addConnection(socket);
				try {
					server.serverSocket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}
}

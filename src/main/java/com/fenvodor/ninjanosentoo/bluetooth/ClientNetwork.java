/*
 * Client side of the Bluetooth game network: it always takes participant id "1" and owns one
 * ClientConnection whose thread reads incoming messages. Outgoing traffic goes only through
 * dispatch, which writes a Kryo-encoded object directly to the connection's output stream on the
 * caller's thread. sendMessage, sendPacket and sendBytes do nothing here.
 */
package com.fenvodor.ninjanosentoo.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.KryoException;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.multi.local.LocalNetworkBase;
import com.fenvodor.trappedpirat.support.GameHelpers;

public final class ClientNetwork extends LocalNetworkBase {

	final TrappedPirateGame game;
	ClientConnection connection;
	private Kryo kryo;

	public ClientNetwork(TrappedPirateGame pGame, BluetoothSocket pSocket) {
		game = pGame;
		kryo = new Kryo();
		GameHelpers.registerMessages(kryo);
		participantId = "1";
		connection = new ClientConnection(this, participantId, pSocket);
	}

	/**
	 * Close the network
	 */
	@Override
	public final void close() {
		connection.close();
	}

	@Override
	public final void sendMessage(Object board, Object message,
			String destination, boolean reliable) {
	}
	
	@Override
	public final void sendPacket(Object board, Object message, boolean reliable) {
	}

	@Override
	public final void sendBytes(Object board, byte[] bytes, boolean reliable) {
		
	}

	@Override
	public final void dispatch(Object board, Object message, boolean reliable) {
		// Messages are dropped silently when the reader thread has not started or has ended, or
		// when the socket is not connected.
		if (connection != null && connection.isAlive()) {
			ClientConnection conn = connection;
			if (conn.streams.socket.isConnected()) {
				try {
					conn.network.kryo.writeClassAndObject(conn.streams.output,
							message);
					conn.streams.output.flush();
				} catch (KryoException e) {
					e.getStackTrace();
					// A write failure closes the connection, which also stops its reader thread.
					conn.close();
					Gdx.app.error("NinjaSmash",
							"Erreur pendant l'écriture: " + e.getMessage());
				}
			}
		}
	}
}

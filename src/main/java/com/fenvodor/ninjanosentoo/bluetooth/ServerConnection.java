/*
 * Per-peer thread on the server side of a Bluetooth link. It reads Kryo-encoded objects from its
 * SocketStreams in a loop and posts each one to the libGDX render thread as a ServerMessageTask.
 * send writes an object back with the network's shared Kryo instance on the caller's thread. A
 * read error reports connectionLost to the ServerNetwork and ends the loop, while a write error
 * closes this connection.
 */
package com.fenvodor.ninjanosentoo.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.KryoException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import com.fenvodor.trappedpirat.support.GameHelpers;

final class ServerConnection extends Thread {

	final ServerNetwork network;
	final SocketStreams streams;

	ServerConnection(ServerNetwork pServerNetwork, String pIdentifier, BluetoothSocket pSocket) {
		network = pServerNetwork;
		InputStream tmpIn = null;
		OutputStream tmpOut = null;
		// Get the input and output streams
		try {
			tmpIn = pSocket.getInputStream();
			tmpOut = pSocket.getOutputStream();
		} catch (IOException e) { }

		streams = new SocketStreams(pIdentifier, pSocket, tmpIn, tmpOut);
	}

	/**
	 * Shuts down the connection
	 */
	public final void close() {
		interrupt();
		try {
			streams.socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void send(Object obj) {
		if (streams.socket.isConnected()) {
			try {
				network.kryo.writeClassAndObject(streams.output, obj);
				streams.output.flush();
			} catch (KryoException e) {
				e.getStackTrace();
				close();
				Gdx.app.error("NinjaSmash", "Erreur pendant l'écriture: " + e.getMessage());
			}
		}
	}

	@Override
	public final void run() {
		// Decoding uses its own Kryo instance with registration required, so only classes
		// registered by GameHelpers.registerMessages are accepted.
		Kryo kryoThread = new Kryo();
		GameHelpers.registerMessages(kryoThread);
		kryoThread.setRegistrationRequired(true);
		Object receivedObj = null;
		while (true) {
			try {
				receivedObj = kryoThread.readClassAndObject(streams.input);
				Gdx.app.postRunnable(new ServerMessageTask(this, receivedObj));
			} catch (KryoException e) {
				e.printStackTrace();
				Gdx.app.error("NinjaSmash", "Client: error reading received object");
				network.connectionLost();
				break;
			}
		}
	}
}

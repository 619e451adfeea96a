/*
 * Reader thread for the client side of a Bluetooth link. It wraps the socket's streams in a
 * SocketStreams tagged with the participant id, then loops decoding Kryo objects and posts each
 * one to the libGDX render thread. BoardInfos go to a BoardInfoTask, and everything else goes to a
 * ClientMessageTask that forwards it to the network's transport. A read failure reports
 * connectionLost to the owning ClientNetwork and ends the loop. Sending is done by
 * ClientNetwork.dispatch through the same streams.
 */
package com.fenvodor.ninjanosentoo.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.badlogic.gdx.Gdx;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.KryoException;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.BoardInfos;
import com.fenvodor.trappedpirat.support.GameHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ClientConnection extends Thread {

	final ClientNetwork network;
	final SocketStreams streams;
	private Kryo kryo;

	ClientConnection(ClientNetwork pClientNetwork, String pIdentifier, BluetoothSocket pSocket) {
		network = pClientNetwork;
		InputStream tmpIn = null;
		OutputStream tmpOut = null;
		kryo = new Kryo();
		GameHelpers.registerMessages(kryo);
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

	@Override
	public final void run() {
		// Kryo instances are not thread-safe, so this one is used only by the reader thread, while
		// writes go through the network's own instance.
		Kryo kryoThread = new Kryo();
		GameHelpers.registerMessages(kryoThread);
		kryoThread.setRegistrationRequired(true);
		Object receivedObj = null;
		while (true) {
			try {
				receivedObj = kryoThread.readClassAndObject(streams.input);
				
				if(receivedObj instanceof BoardInfos) {
					Gdx.app.postRunnable(new BoardInfoTask(this, receivedObj));
				} else {
					Gdx.app.postRunnable(new ClientMessageTask(this, receivedObj));
				}
				
			} catch (KryoException e) {
				e.printStackTrace();
				Gdx.app.error("NinjaSmash",
						"Client: error reading received object");
				network.connectionLost();
				break;
			}
		}
	}
}

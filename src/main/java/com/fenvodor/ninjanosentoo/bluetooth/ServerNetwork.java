/*
 * Host side of the Bluetooth game network, with participant id "0". It keeps peer connections in a
 * map keyed "1", "2" and so on, each with its own reader thread, and tells the settings window
 * when a player joins. Outgoing data goes to one named peer (sendMessage), to every peer
 * (sendPacket), or to every connected peer wrapped in a Message (sendBytes); dispatch does nothing
 * here. initialize should run before messages arrive, since the reader tasks forward them to the
 * transport it creates.
 */
package com.fenvodor.ninjanosentoo.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.ArrayMap;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.KryoException;
import com.fenvodor.trappedpirat.boards.BoardListener;
import com.fenvodor.trappedpirat.dialogs.MultiplayerSettingsWindow;
import com.fenvodor.trappedpirat.multi.NetworkMessageHandler;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.Message;
import com.fenvodor.trappedpirat.multi.local.LocalNetworkBase;
import com.fenvodor.trappedpirat.support.GameHelpers;

public final class ServerNetwork extends LocalNetworkBase {

	private final MultiplayerSettingsWindow listener;
	/**
	 * Keys are the string ids of peers and values are their ServerConnection; the map is a raw
	 * type, so lookups cast.
	 */
	private ArrayMap connections;
	/**
	 * Shared by every connection's send and by sendBytes; reads use per-thread instances in
	 * ServerConnection.
	 */
	Kryo kryo;

	public ServerNetwork(MultiplayerSettingsWindow pListener) {
		listener = pListener;
		kryo = new Kryo();
		GameHelpers.registerMessages(kryo);
		participantId = "0";
		connections = new ArrayMap(3);
	}

	/**
	 * Close the network
	 */
	@Override
	public final void close() {
		ArrayMap.Keys keys = connections.keys();
		if (keys != null) {
			for (String key : (Iterable<String>) keys) {
				ServerConnection conn2 = (ServerConnection) connections.get(key);
				conn2.close();
			}
		}
		connections.clear();
	}

	/**
	 * Adds a new Bluetooth connection
	 */
	public final void addConnection(BluetoothSocket pSocket) {
		// The id is size + 1, taken before the put, so the first peer is "1" and the second "2".
		// The expression is computed twice and gives the same value both times because size has
		// not changed yet.
		ServerConnection connection = new ServerConnection(this, ""
				+ (connections.size + 1), pSocket);
		connections.put(""
				+ (connections.size + 1), connection);
		connection.start();
		listener.addPlayer();
	}

	@Override
	public final void initialize(BoardListener pBoard,
			Screen pScreen) {
		setScreen(pScreen);
		
		// Slot 1 is the host itself, marked ready from the start.
		playerIds.clear();
		playerIds.put((short) 1, getLocalParticipantId());

		playerReady.clear();
		playerReady.put((short) 1, true);
		
		transport = new NetworkMessageHandler(this, pBoard, playerIds, playerReady);
	}

	@Override
	public final void sendMessage(Object board, Object message,
			String destination, boolean reliable) {
		
		if (connections.get(destination) == null || connections.get(destination) == null) {
			// Wrong destination
			return;
		}
			ServerConnection conn = (ServerConnection) connections.get(destination);
			conn.send(message);
			Gdx.app.log("NinjaSmash", "Server: Object envoyé à participant" + destination);
	}

	@Override
	public final void sendPacket(Object board, Object message, boolean reliable) {
		ArrayMap.Keys keys = connections.keys();
		if (keys != null) {
			for (String key : (Iterable<String>) keys) {
				ServerConnection conn2 = (ServerConnection) connections.get(key);
				conn2.send(message);
			}
		}
	}

	@Override
	public final void sendBytes(Object board, byte[] bytes, boolean reliable) {
		ArrayMap.Keys keys = connections.keys();
		if (keys != null) {
			for (String key : (Iterable<String>) keys) {
				ServerConnection conn2 = (ServerConnection) connections.get(key);
				if (conn2.streams.socket.isConnected()) {
					try {
						Message m = new Message(bytes);
						conn2.network.kryo.writeClassAndObject(conn2.streams.output, m);
						conn2.streams.output.flush();
					} catch (KryoException e) {
						e.getStackTrace();
						conn2.close();
						Gdx.app.error("NinjaSmash", "Erreur pendant l'écriture: " + e.getMessage());
					}
				}
			}
		}
	}

	@Override
	public final void dispatch(Object board, Object message, boolean reliable) {
		
	}
}

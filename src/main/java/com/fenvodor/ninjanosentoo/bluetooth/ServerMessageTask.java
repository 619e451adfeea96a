/*
 * Render-thread task that passes one received message, tagged with its peer's connection name, to
 * the server network's transport.
 */
package com.fenvodor.ninjanosentoo.bluetooth;

final class ServerMessageTask implements Runnable {
	private Object info;
	private ServerConnection connection;
	
	ServerMessageTask(ServerConnection connection, Object info) {
		this.connection = connection;
		this.info = info;
	}

	@Override
	public final void run() {
		connection.network.transport.onNetworkMessage(connection.streams.name, info);
	}
}

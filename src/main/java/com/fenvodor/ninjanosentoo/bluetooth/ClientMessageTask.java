/*
 * Runs on the render thread to hand one decoded message, tagged with the connection's participant
 * name, to the client network's transport handler.
 */
package com.fenvodor.ninjanosentoo.bluetooth;

final class ClientMessageTask implements Runnable {
	private Object message;
	private ClientConnection connection;
	
	ClientMessageTask(ClientConnection connection, Object message) {
		this.connection = connection;
		this.message = message;
	}
	
	@Override
	public final void run() {
		connection.network.transport.onNetworkMessage(connection.streams.name, message);
	}
}

package com.fenvodor.trappedpirat.multi.local;

import com.esotericsoftware.kryonet.Client;
import com.esotericsoftware.kryonet.Listener;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.support.GameHelpers;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Client side of the LAN game. The message-level send methods do nothing here, and all traffic
 * goes through dispatch().
 */
public final class ClientConnection extends LocalNetworkBase {

	final LocalSearchController controller;
	final TrappedPirateGame game;
	Client client; // This variable is here to connect to host and send data

	public ClientConnection (TrappedPirateGame game, LocalSearchController controller) {

		this.controller	= controller;
		this.game		= game;
		
		
		client = new Client();
		client.start();

		GameHelpers.registerMessages(client);

        // ThreadedListener runs the callbacks on its own thread, not the Kryonet update thread.
        // Work that touches the screen must be posted to the Gdx thread, as ClientListener does
        // for BoardInfos.
        client.addListener(new Listener.ThreadedListener(new ClientListener(this)));
		
	}
	
	@Override
	public final void leaveMatch ()
	{
		closeClient();
	}
	
	@Override
	public final void sendMessage (Object from, Object to, String message, boolean isDirect)	{}
	@Override
	public final void sendPacket (Object from, Object packet, boolean isDirect) {}
	@Override
	public final void sendBytes (Object from, byte[] data, boolean isDirect) {}
	@Override
	public final void dispatch (Object from, Object data, boolean isDirect) {
	
		// isDirect picks TCP, which is reliable and ordered. Otherwise UDP is used, which may drop
		// or reorder packets.
		if (isDirect)		client.sendTCP(data);
		else				client.sendUDP(data);

	}

	public final void discoverAndConnect (int timeout) throws IOException {

		// A null client returns without throwing, so DiscoverTask then counts the call as a
		// success.
		if (client == null)		return;
				
		// Discovery broadcasts on UDP port 54777 and waits up to timeout ms. A null address means
		// no host answered.
		// The trappedpirat.lanHost system property names the host's address instead, for networks
		// where broadcasting is not allowed.
		final String lanHost = System.getProperty("trappedpirat.lanHost");
		InetAddress address = lanHost != null ? InetAddress.getByName(lanHost) : client.discoverHost(54777, timeout);
		// Connects with a 10 s timeout to TCP 54555 and UDP 54777. The UDP port is needed for
		// sendUDP in dispatch().
		if (address != null) 	client.connect(10000, address, 54555, 54777);
		else					throw new IOException("No host found");
	}

	/**
	 * Stops the update thread, then closes the connection. The Client object itself is kept.
	 */
	public final void closeClient () {
		if (client != null) {
			client.stop();
			client.close();
		}
	}
}

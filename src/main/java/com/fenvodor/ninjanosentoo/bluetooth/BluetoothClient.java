package com.fenvodor.ninjanosentoo.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.badlogic.gdx.Gdx;
import com.fenvodor.trappedpirat.TrappedPirateGame;

import java.io.IOException;
import java.util.UUID;

/**
 * Connects to the server's service record using the same UUID and, on success, switches to a
 * ClientNetwork screen.
 */
public final class BluetoothClient extends Thread {
	private TrappedPirateGame game;
    private final BluetoothSocket socket;

    public BluetoothClient(BluetoothDevice device, TrappedPirateGame pGame) {
    	game = pGame;
        BluetoothSocket tmp = null;
        try {
        	tmp = device.createRfcommSocketToServiceRecord(UUID.fromString("b9c9fe3b-b949-41e4-a2a5-6b136ca221a3"));
        } catch (IOException e) {
        	
        }
        // Null if the socket could not be created.
        socket = tmp;
    }

    @Override
	public final void run() {
    	if (socket == null) {
    		return;
    	}
    	BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        // Cancel discovery because it will slow down the connection
        adapter.cancelDiscovery();

        // Any IOException from connect leaves the current screen unchanged.
        try {
            // Connect the device through the socket. This will block
            // until it succeeds or throws an exception
            socket.connect();
            // Do work to manage the connection (in a separate thread)
            BluetoothSocket pSocket = socket;
    		Gdx.app.log("NinjaSmash", "Client manage bluetooth");
    		ClientNetwork network = new ClientNetwork(game, pSocket);
    		// The screen is set before the reader thread starts.
    		game.setNetwork(network);
    		network.connection.start();
        } catch (IOException connectException) {
            // Unable to connect; close the socket and get out
            try {
                socket.close();
            } catch (IOException closeException) { }
        }
	}
}

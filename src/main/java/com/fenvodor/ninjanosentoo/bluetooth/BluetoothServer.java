/*
 * Opens an RFCOMM server socket under a fixed service UUID when constructed. When run, it hands
 * accepting off to a ServerAcceptTask on another thread, which reads serverSocket, game and
 * listener from this object and fills in network once a peer connects.
 */
package com.fenvodor.ninjanosentoo.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;

import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.dialogs.MultiplayerSettingsWindow;

import java.io.IOException;
import java.util.UUID;

public final class BluetoothServer extends Thread {

	final TrappedPirateGame game;
	final MultiplayerSettingsWindow listener;
	final BluetoothServerSocket serverSocket;
	
	ServerNetwork network;

	public BluetoothServer(TrappedPirateGame pGame, MultiplayerSettingsWindow pListener) {
		game = pGame;
		listener = pListener;
		
		BluetoothServerSocket tmp = null;
		try {
			tmp = BluetoothAdapter.getDefaultAdapter().listenUsingInsecureRfcommWithServiceRecord("tpservice",
	                UUID.fromString("b9c9fe3b-b949-41e4-a2a5-6b136ca221a3"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Stays null if opening the listening socket failed.
		serverSocket = tmp;
	}
	/**
	 * Start the server
	 */
	@Override
	public final void run() {		
		// run returns at once; the blocking accept happens in the spawned thread.
		new Thread(new ServerAcceptTask(this)).start();
	}
}

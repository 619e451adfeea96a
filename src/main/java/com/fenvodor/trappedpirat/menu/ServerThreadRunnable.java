/*
 * Worker-thread body for the Wi-Fi join search. It runs connection.discoverAndConnect. On
 * IOException it prints the trace and posts a StartClientErrorTask to the render thread through
 * Gdx.app.postRunnable, where libGDX UI work belongs.
 */
package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.Gdx;
import com.fenvodor.trappedpirat.multi.local.ClientConnection;

import java.io.IOException;

final class ServerThreadRunnable implements Runnable {
	final LocalGameDialogListener owner;
	private ClientConnection connection;
	ServerThreadRunnable(LocalGameDialogListener n, ClientConnection cc) {
		owner = n;
		connection = cc;
	}
	
	@Override
	public final void run() {
		try {
			connection.discoverAndConnect(10000);
		} catch(IOException ioException) {
			ioException.printStackTrace();
			Gdx.app.postRunnable(new StartClientErrorTask(this, ioException));
		}
	}
}

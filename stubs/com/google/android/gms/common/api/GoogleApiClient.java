/*
 * Stand-in for Google Play services' API client, which cannot be had here. It is one player's
 * session with the in-memory games service of this folder: connect() signs the player in.
 */
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

	private static int players;

	private final String playerId;
	private final String playerName;
	private boolean connected;

	public GoogleApiClient(final Context context) {
		players++;
		playerId = "player" + players;
		playerName = "Player " + players;
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public String getPlayerId() {
		return playerId;
	}

	public String getPlayerName() {
		return playerName;
	}
}

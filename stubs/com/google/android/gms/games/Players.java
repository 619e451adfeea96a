/*
 * Stand-in for Google Play Games players: the signed-in player's id.
 */
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Players {

	public String a(final GoogleApiClient client) {
		return client.getPlayerId();
	}
}

/*
 * Stand-in for Google Play Games invitations, in memory: an invitation reaches the listener the
 * invited player registered.
 */
package com.google.android.gms.games.multiplayer;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Invitations {

	public static final String EXTRA_INVITATION = "invitation";

	private final Map<String, OnInvitationReceivedListener> listeners = new HashMap<>();

	public synchronized void a(final GoogleApiClient client, final OnInvitationReceivedListener listener) {
		listeners.put(client.getPlayerId(), listener);
	}

	public synchronized void b(final GoogleApiClient client) {
		listeners.remove(client.getPlayerId());
	}

	public Intent a(final GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SHOW_INVITATIONS");
	}

	/**
	 * Not part of the Games API: delivers an invitation within this process, on the caller's
	 * thread.
	 */
	public void send(final String playerId, final Invitation invitation) {
		final OnInvitationReceivedListener listener;
		synchronized (this) {
			listener = listeners.get(playerId);
		}
		if (listener != null) {
			listener.onInvitationReceived(invitation);
		}
	}
}

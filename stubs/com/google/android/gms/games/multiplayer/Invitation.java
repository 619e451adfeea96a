/*
 * Stand-in for Google Play Games: an invitation to a real-time room.
 */
package com.google.android.gms.games.multiplayer;

public final class Invitation {

	private final String id;
	private final String inviterName;

	public Invitation(final String id, final String inviterName) {
		this.id = id;
		this.inviterName = inviterName;
	}

	public String getInvitationId() {
		return id;
	}

	public String getInviterName() {
		return inviterName;
	}
}

/*
 * Stand-in for Google Play Games: a message from another participant of the room.
 */
package com.google.android.gms.games.multiplayer.realtime;

public final class RealTimeMessage {

	private final String sender;
	private final byte[] data;

	RealTimeMessage(final String sender, final byte[] data) {
		this.sender = sender;
		this.data = data;
	}

	public String a() {
		return sender;
	}

	public byte[] b() {
		return data;
	}
}

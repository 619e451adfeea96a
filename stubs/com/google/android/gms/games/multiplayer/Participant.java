/*
 * Stand-in for Google Play Games: a player in a real-time room, by participant id and name.
 */
package com.google.android.gms.games.multiplayer;

public final class Participant {

	private final String id;
	private final String name;

	public Participant(final String id, final String name) {
		this.id = id;
		this.name = name;
	}

	public String k() {
		return id;
	}

	public String e() {
		return name;
	}
}

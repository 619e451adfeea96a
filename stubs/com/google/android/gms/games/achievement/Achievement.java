/*
 * Stand-in for Google Play Games: one achievement of the signed-in player, by id and state
 * (0 unlocked, 1 revealed).
 */
package com.google.android.gms.games.achievement;

public final class Achievement {

	public static final int STATE_UNLOCKED = 0;
	public static final int STATE_REVEALED = 1;

	private final String id;
	private final int state;

	Achievement(final String id, final int state) {
		this.id = id;
		this.state = state;
	}

	public String a() {
		return id;
	}

	public int m() {
		return state;
	}
}

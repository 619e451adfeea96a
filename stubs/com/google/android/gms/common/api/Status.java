/*
 * Stand-in for Google Play services: a call's status code. 0 is success, 4 means the player is
 * not signed in, 3003 that the achievement was already unlocked.
 */
package com.google.android.gms.common.api;

public final class Status {

	public static final int SUCCESS = 0;
	public static final int SIGN_IN_REQUIRED = 4;
	public static final int ACHIEVEMENT_UNLOCKED = 3003;

	private final int code;

	public Status(final int code) {
		this.code = code;
	}

	public int g() {
		return code;
	}
}

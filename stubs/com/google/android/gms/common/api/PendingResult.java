/*
 * Stand-in for Google Play services: a call's result, handed to its callback at once since the
 * in-memory service answers immediately.
 */
package com.google.android.gms.common.api;

public final class PendingResult {

	private final Result result;

	public PendingResult(final Result result) {
		this.result = result;
	}

	public void setResultCallback(final ResultCallback callback) {
		callback.a(result);
	}
}

/*
 * Stand-in for Google Play services: receives a call's result.
 */
package com.google.android.gms.common.api;

public interface ResultCallback {
	void a(Result result);
}

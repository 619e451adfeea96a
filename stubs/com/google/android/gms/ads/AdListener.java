/*
 * Stand-in for the AdMob SDK: told what happens to an ad. a() the user left the app, a(int) the
 * ad failed to load, b() it opened, c() it closed, d() it loaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void a() {
	}

	public void a(final int errorCode) {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}
}

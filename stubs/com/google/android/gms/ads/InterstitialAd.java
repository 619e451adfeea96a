/*
 * Stand-in for the AdMob SDK's full-screen ad. No ad service is reached: a(request) loads one,
 * a() shows the loaded one, which the user closes at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(final Context context) {
	}

	public void setAdListener(final AdListener adListener) {
		listener = adListener;
	}

	public void a(final AdRequest request) {
		loaded = true;
		if (listener != null) {
			listener.d();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void a() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.b();
			listener.c();
		}
	}
}

/*
 * Stand-in for the AdMob SDK's banner view. No ad service is reached: a loaded request shows an
 * empty banner area; a() pauses it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdRequest request;
	private boolean paused;

	public AdView(final Context context) {
		super(context);
	}

	public void a(final AdRequest adRequest) {
		request = adRequest;
		paused = false;
	}

	public void a() {
		paused = true;
	}

	public boolean isShowingAd() {
		return request != null && !paused && getVisibility() == VISIBLE;
	}
}

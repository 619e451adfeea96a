/*
 * Stand-in for the AdMob SDK's banner view. No ad service is reached: the banner is an empty area,
 * and loading a request (a(request)) or pausing (a()) changes nothing in it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(final Context context) {
		super(context);
	}

	public void a(final AdRequest adRequest) {
	}

	public void a() {
	}
}

/*
 * Ad listener tied to one AdRequest. The overrides a(int) and c() call the superclass and then
 * pass that same request to activity.interstitialAd.a() again, while a(), b() and d() only defer
 * to the superclass.
 */
package com.fenvodor.ninjanosentoo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class AdEventListener extends AdListener {
	
	private MainActivity activity;
	private AdRequest request;
	
	AdEventListener(final MainActivity activity, final AdRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public final void a() {
		super.a();
	}

	@Override
	public final void a(final int i) {
		super.a(i);
		activity.interstitialAd.a(request);
	}

	@Override
	public final void b() {
		super.b();
	}

	@Override
	public final void c() {
		super.c();
		activity.interstitialAd.a(request);
	}

	@Override
	public final void d() {
		super.d();
	}
}

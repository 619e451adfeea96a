/*
 * Handles numbered messages for the activity's ads. Message 1 builds a request and shows adView, 2
 * calls adView.a() and hides it, and 3 calls interstitialAd.a(), while any other what value does
 * nothing.
 */
package com.fenvodor.ninjanosentoo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

final class AdMessageHandler extends Handler {
	
	private MainActivity activity;
	
	/**
	 * The implicit Handler() super call binds this handler to the Looper of the thread that
	 * constructs it.
	 */
	AdMessageHandler(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message inputMessage) {
		switch (inputMessage.what) {
		case 1:
			final AdRequest request = new AdRequest.Builder().b("9B603A038BAF4D6E68A4A11B558AF472")
					.b("C2F5B2D3C7CCEE6C89056085462B6DD3").a();
			activity.adView.setVisibility(View.VISIBLE);
			activity.adView.a(request);
			
			break;
		case 2:
			activity.adView.a();
			activity.adView.setVisibility(View.GONE);
			break;

		case 3:
			activity.interstitialAd.a();

		default:
			break;
		}
	}	
}

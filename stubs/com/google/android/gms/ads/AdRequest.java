/*
 * Stand-in for the AdMob SDK, which cannot be had here: a request for an ad, naming the test
 * devices that must only get test ads.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {

	final List<String> testDevices;

	private AdRequest(final List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static final class Builder {

		private final List<String> testDevices = new ArrayList<>();

		public Builder b(final String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest a() {
			return new AdRequest(new ArrayList<>(testDevices));
		}
	}
}

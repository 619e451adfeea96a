package com.fenvodor.trappedpirat;

import com.fenvodor.trappedpirat.dialogs.MultiplayerSettingsWindow;

/**
 * What the game asks of the platform it runs on: analytics, messages, links, sharing, ads, the
 * rating prompt, the premium purchase and Bluetooth play. Each platform implements what it can.
 */
public interface PlatformCallbacks {
	void trackEvent(String category, String action, String label, long value);

	void trackScreen(String name);

	void showMessage(String message);

	void onExit();

	void openUrl(String url);

	void sendEmail(String address, String subject);

	void share(String text);

	/**
	 * Shows or hides the banner ad.
	 */
	void showAds(boolean visible);

	boolean isAdsEnabled();

	boolean isAdReady();

	/**
	 * Shows the interstitial ad.
	 */
	void showAd();

	boolean canAskForRating();

	void showRateUs();

	boolean isPremium();

	void purchasePremium();

	void restorePurchases();

	boolean isBluetoothAvailable();

	boolean isBluetoothEnabled();

	boolean isBluetoothDiscovering();

	/**
	 * Hosts a Bluetooth match; players who connect are counted on the settings window.
	 */
	void startBluetoothServer(MultiplayerSettingsWindow overlay);

	/**
	 * Looks for a Bluetooth host and joins the first one found.
	 */
	void startBluetoothDiscovery();
}

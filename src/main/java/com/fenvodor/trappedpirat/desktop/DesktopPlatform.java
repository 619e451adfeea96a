package com.fenvodor.trappedpirat.desktop;

import com.badlogic.gdx.Gdx;
import com.fenvodor.trappedpirat.PlatformBridge;
import com.fenvodor.trappedpirat.PlatformCallbacks;
import com.fenvodor.trappedpirat.SettingsStore;
import com.fenvodor.trappedpirat.dialogs.MultiplayerSettingsWindow;
import com.fenvodor.trappedpirat.objects.Flags;
import com.fenvodor.trappedpirat.support.Updatable;
import com.fenvodor.trappedpirat.ui.leaderboard.LeaderboardPanel;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * What a desktop can do for the game: links, mail and the store page open in the system's
 * programs, a shared text goes to the clipboard, and each of these, messages and analytics events
 * are printed on standard output (the game turns libGDX's log off). Nobody is signed in to a games
 * service, there are no ads and no Bluetooth, and the store answers unpaid.
 */
public final class DesktopPlatform implements PlatformCallbacks, PlatformBridge {

	/** The game's store page, the one that the Android rating prompt opens. */
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.fenvodor.ninjanosentoo";

	@Override
	public void trackEvent(final String category, final String action, final String label, final long value) {
		System.out.println("Analytics: " + category + " / " + action + " / " + label + " / " + value);
	}

	@Override
	public void trackScreen(final String name) {
		System.out.println("Analytics: screen " + name);
	}

	@Override
	public void showMessage(final String message) {
		System.out.println(message);
	}

	@Override
	public void onExit() {
		// The menu fades out and exits the game itself; leaving is only counted here.
		trackEvent("app", "exit", "menu", 1L);
	}

	@Override
	public void openUrl(final String url) {
		System.out.println("Opening " + url);
		Gdx.net.openURI(url);
	}

	@Override
	public void sendEmail(final String address, final String subject) {
		System.out.println("Mail to " + address + ": " + subject);
		Gdx.net.openURI("mailto:" + address + "?subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8).replace("+", "%20"));
	}

	@Override
	public void share(final String text) {
		Gdx.app.getClipboard().setContents(text);
		System.out.println("Copied to the clipboard to share: " + text);
	}

	@Override
	public void showAds(final boolean visible) {
	}

	@Override
	public boolean isAdsEnabled() {
		return false;
	}

	@Override
	public boolean isAdReady() {
		return false;
	}

	@Override
	public void showAd() {
	}

	@Override
	public boolean canAskForRating() {
		return !new SettingsStore().isRateDialogShown();
	}

	/**
	 * Opens the store page, as the Android prompt's yes does, which also stops the prompt.
	 */
	@Override
	public void showRateUs() {
		new SettingsStore().markRateDialogShown();
		openUrl(STORE_PAGE);
	}

	@Override
	public boolean isPremium() {
		return false;
	}

	@Override
	public void purchasePremium() {
		showMessage("Purchases are not available on this computer.");
	}

	@Override
	public void restorePurchases() {
		showMessage("Purchases are not available on this computer: there is nothing to restore.");
	}

	@Override
	public boolean isBluetoothAvailable() {
		return false;
	}

	@Override
	public boolean isBluetoothEnabled() {
		return false;
	}

	@Override
	public boolean isBluetoothDiscovering() {
		return false;
	}

	@Override
	public void startBluetoothServer(final MultiplayerSettingsWindow overlay) {
	}

	@Override
	public void startBluetoothDiscovery() {
	}

	@Override
	public void showLeaderboard(final int world, final int level) {
	}

	@Override
	public void reportLevelScore(final int chapter, final int level, final int score) {
	}

	@Override
	public void showLevelSummary(final int chapter, final int level, final LeaderboardPanel type, final int score, final int position) {
	}

	@Override
	public void showTileHint(final LeaderboardPanel type, final int x, final int y) {
	}

	@Override
	public void signIn(final Updatable update) {
		// Nobody can sign in here: the attempt ends at once, signed out, and the caller is told.
		if (update != null) {
			Gdx.app.postRunnable(update::update);
		}
	}

	@Override
	public void unlockAchievement(final short achievementId) {
	}

	@Override
	public void setFlag(final short achievementId, final int num) {
	}

	@Override
	public short getRank() {
		return Flags.STAGE_NONE;
	}

	@Override
	public void showInterstitial(final int nthLevel) {
	}

	@Override
	public void showRateDialog() {
	}

	@Override
	public boolean isSignedIn() {
		return false;
	}

	@Override
	public void signIn() {
	}

	@Override
	public void signOut() {
	}

	@Override
	public void showLeaderboards() {
	}

	@Override
	public void showAchievements() {
	}

	@Override
	public void submitScore(final int score) {
	}
}

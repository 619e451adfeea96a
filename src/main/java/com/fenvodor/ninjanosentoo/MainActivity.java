/*
 * Runs the game on Android and answers the game's platform calls. onCreate builds the Play Games
 * client first, then the RoomManager and RealTimeNetwork that use it, then the game, which gets
 * the activity twice (once for each platform interface) and the network. Banner and interstitial
 * changes are sent as message codes to AdMessageHandler, and toasts and the rating prompt are
 * posted to the UI thread with runOnUiThread. Every Play Games call goes through the one
 * apiClient. The invite, inbox and waiting-room screens report back through onActivityResult under
 * their request codes.
 */
package com.fenvodor.ninjanosentoo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.fenvodor.ninjanosentoo.bluetooth.BluetoothServer;
import com.fenvodor.ninjanosentoo.multiplayer.RealTimeNetwork;
import com.fenvodor.ninjanosentoo.multiplayer.RoomManager;
import com.fenvodor.trappedpirat.PlatformBridge;
import com.fenvodor.trappedpirat.PlatformCallbacks;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.dialogs.MultiplayerSettingsWindow;
import com.fenvodor.trappedpirat.menu.MenuScreen;
import com.fenvodor.trappedpirat.objects.Flags;
import com.fenvodor.trappedpirat.support.Updatable;
import com.fenvodor.trappedpirat.ui.leaderboard.LeaderboardPanel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;

import java.util.ArrayList;

/**
 * The Android start: the game in a libGDX view with the banner ad below it, and the platform the
 * game asks for: analytics, toasts, links, sharing, ads, the rating prompt, the store, Google Play
 * Games (sign-in, achievements, leaderboards, online rooms) and Bluetooth play.
 */
public class MainActivity extends AndroidApplication implements PlatformCallbacks, PlatformBridge, OnInvitationReceivedListener {

	/** Request codes of the Play Games screens the online code opens. */
	public static final int REQUEST_INBOX = 115;
	public static final int REQUEST_INVITE = 120;
	public static final int REQUEST_WAITING_ROOM = 125;

	/** The rank stages' achievements, from STAGE_1 to STAGE_5, then the unlocked ninjas and bonus. */
	private static final String[] STAGE_ACHIEVEMENTS = {"CgkI2L3aybUGEAIQLg", "CgkI2L3aybUGEAIQLw", "CgkI2L3aybUGEAIQMA",
			"CgkI2L3aybUGEAIQMQ", "CgkI2L3aybUGEAIQMg"};
	/**
	 * Both submitScore and showTileHint use this one arcade board; level boards are named by
	 * levelLeaderboard instead.
	 */
	private static final String ARCADE_LEADERBOARD = "leaderboard_arcade";

	/** The online rank: the highest stage reached, restored from the achievements at sign-in. */
	public static final class GameProgress {
		/**
		 * Stays STAGE_NONE until setFlag records a stage, so getRank reports no rank before then.
		 */
		private short stage = Flags.STAGE_NONE;

		public short getStage() {
			return stage;
		}

		public void setStage(final short stage) {
			this.stage = stage;
		}
	}

	public TrappedPirateGame game;
	public AdView adView;
	public InterstitialAd interstitialAd;
	/**
	 * Final, so setFlag and getRank share one instance for the activity's whole life.
	 */
	public final GameProgress gameProgress = new GameProgress();
	/** Set while a quick game is being made: the room's host is then its lowest participant id. */
	public boolean autoSignInEnabled;
	/** The store answers unpaid: nothing here buys the premium version. */
	boolean premium;

	GoogleApiClient apiClient;
	RoomManager roomManager;
	RealTimeNetwork network;
	/**
	 * Receives 1 when the banner should show, 2 when it should hide and 3 for the interstitial.
	 */
	AdMessageHandler adHandler;
	/**
	 * Null until the first startBluetoothDiscovery, which is also the only place it gets
	 * registered.
	 */
	private BluetoothDeviceReceiver bluetoothReceiver;
	/**
	 * Replaced by a new server on each startBluetoothServer call.
	 */
	BluetoothServer bluetoothServer;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: RoomManager and RealTimeNetwork both take apiClient, RealTimeNetwork
		// also takes roomManager, and the game takes the network.
		apiClient = new GoogleApiClient(this);
		roomManager = new RoomManager(this, apiClient);
		network = new RealTimeNetwork(this, apiClient, roomManager);
		game = new TrappedPirateGame(this, this, network);

		// The same request loads the first interstitial now and is handed to AdEventListener.
		final AdRequest request = new AdRequest.Builder().a();
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new AdEventListener(this, request));
		interstitialAd.a(request);
		adView = new AdView(this);
		// The banner starts hidden; only a later showAds(true) message can make it show.
		adView.setVisibility(View.GONE);
		adHandler = new AdMessageHandler(this);

		final FrameLayout layout = new FrameLayout(this);
		// The game view is added first, so the banner, added second, is drawn over its bottom
		// edge.
		layout.addView(initializeForView(game, new AndroidApplicationConfiguration()));
		layout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
		setContentView(layout);
	}

	@Override
	protected void onDestroy() {
		// Unregister only when discovery registered the receiver; otherwise there is nothing to
		// remove.
		if (bluetoothReceiver != null) {
			unregisterReceiver(bluetoothReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result from any of the screens does nothing more, except that the
		// waiting room also leaves the match.
		if (resultCode != RESULT_OK) {
			// Leaving the waiting room without starting leaves the room too.
			if (requestCode == REQUEST_WAITING_ROOM) {
				network.leaveMatch();
			}
			return;
		}
		if (requestCode == REQUEST_INVITE) {
			// The invite screen returns the chosen players' ids, and a room is created for them.
			final ArrayList<String> invitees = data.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS);
			network.createRoom(invitees);
		} else if (requestCode == REQUEST_INBOX) {
			// The inbox returns the accepted invitation, whose room is then joined.
			network.joinRoom(data.getStringExtra(Invitations.EXTRA_INVITATION));
		}
	}

	@Override
	public void onInvitationReceived(final Invitation invitation) {
		// The room id is stored right away, but the menu is only changed on the render thread, and
		// only when the menu is the current screen.
		network.setRoomId(invitation.getInvitationId());
		Gdx.app.postRunnable(() -> {
			if (game.getScreen() instanceof MenuScreen) {
				((MenuScreen) game.getScreen()).showInvitation(invitation.getInviterName());
			}
		});
	}

	// ---- PlatformCallbacks

	@Override
	public void trackEvent(final String category, final String action, final String label, final long value) {
		Log.i("Analytics", category + " / " + action + " / " + label + " / " + value);
	}

	@Override
	public void trackScreen(final String name) {
		Log.i("Analytics", "screen " + name);
	}

	@Override
	public void showMessage(final String message) {
		// Toasts must be shown on the UI thread, so the message is posted there.
		runOnUiThread(new ToastRunnable(this, message));
	}

	@Override
	public void onExit() {
		// Leaving is only recorded here; nothing is closed.
		trackEvent("app", "exit", "menu", 1L);
	}

	@Override
	public void openUrl(final String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	public void sendEmail(final String address, final String subject) {
		startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)).putExtra(Intent.EXTRA_SUBJECT, subject));
	}

	@Override
	public void share(final String text) {
		final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		// A chooser with no title lets the player pick the app that shares the text.
		startActivity(Intent.createChooser(send, null));
	}

	@Override
	public void showAds(final boolean visible) {
		// Example: showAds(true) while premium sends 2, so the banner stays hidden.
		adHandler.sendEmptyMessage(visible && isAdsEnabled() ? 1 : 2);
	}

	@Override
	public boolean isAdsEnabled() {
		return !isPremium();
	}

	@Override
	public boolean isAdReady() {
		// Stays false while the interstitial is still loading, and always false for premium
		// players.
		return isAdsEnabled() && interstitialAd.isLoaded();
	}

	@Override
	public void showAd() {
		adHandler.sendEmptyMessage(3);
	}

	@Override
	public boolean canAskForRating() {
		// Once the settings say the rate dialog has been shown, the game stops asking.
		return !game.getSettings().isRateDialogShown();
	}

	@Override
	public void showRateUs() {
		runOnUiThread(new RateDialogRunnable(this));
	}

	@Override
	public boolean isPremium() {
		return premium;
	}

	@Override
	public void purchasePremium() {
		showMessage("The store is not available.");
	}

	@Override
	public void restorePurchases() {
		showMessage("The store is not available.");
	}

	@Override
	public boolean isBluetoothAvailable() {
		// A null default adapter means the device has no Bluetooth; the enabled and discovering
		// checks test this first.
		return BluetoothAdapter.getDefaultAdapter() != null;
	}

	@Override
	public boolean isBluetoothEnabled() {
		return isBluetoothAvailable() && BluetoothAdapter.getDefaultAdapter().isEnabled();
	}

	@Override
	public boolean isBluetoothDiscovering() {
		return isBluetoothAvailable() && BluetoothAdapter.getDefaultAdapter().isDiscovering();
	}

	@Override
	public void startBluetoothServer(final MultiplayerSettingsWindow overlay) {
		bluetoothServer = new BluetoothServer(game, overlay);
		bluetoothServer.start();
	}

	@Override
	public void startBluetoothDiscovery() {
		// The receiver is created and registered once, but discovery is restarted on every call.
		if (bluetoothReceiver == null) {
			bluetoothReceiver = new BluetoothDeviceReceiver(this);
			registerReceiver(bluetoothReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
		}
		BluetoothAdapter.getDefaultAdapter().startDiscovery();
	}

	// ---- PlatformBridge: Google Play Games

	private static String levelLeaderboard(final int world, final int level) {
		// Example: world 2, level 5 gives "leaderboard_2_5".
		return "leaderboard_" + world + "_" + level;
	}

	@Override
	public void showLeaderboard(final int world, final int level) {
		startActivity(Games.Leaderboards.getLeaderboardIntent(apiClient, levelLeaderboard(world, level)));
	}

	@Override
	public void reportLevelScore(final int chapter, final int level, final int score) {
		Games.Leaderboards.submitScore(apiClient, levelLeaderboard(chapter, level), score);
	}

	@Override
	public void showLevelSummary(final int chapter, final int level, final LeaderboardPanel panel, final int collection, final int maxResults) {
		// Only maxResults limits the query; the top scores reach the panel through
		// LeaderboardCallback.
		Games.Leaderboards.loadTopScores(apiClient, levelLeaderboard(chapter, level), maxResults).setResultCallback(new LeaderboardCallback(this, panel));
	}

	@Override
	public void showTileHint(final LeaderboardPanel panel, final int collection, final int maxResults) {
		Games.Leaderboards.loadTopScores(apiClient, ARCADE_LEADERBOARD, maxResults).setResultCallback(new LeaderboardCallback(this, panel));
	}

	@Override
	public void submitScore(final int score) {
		Games.Leaderboards.submitScore(apiClient, ARCADE_LEADERBOARD, score);
	}

	@Override
	public void signIn(final Updatable update) {
		signIn();
		if (update != null) {
			// The update is posted to the render thread after the sign-in calls have been made.
			Gdx.app.postRunnable(update::update);
		}
	}

	@Override
	public void signIn() {
		apiClient.connect();
		// The achievements load is requested right after connect, and its callback gets the
		// result.
		Games.Achievements.load(apiClient).setResultCallback(new AchievementsLoadCallback(this));
		network.toggleRoomUi(true);
	}

	@Override
	public void signOut() {
		// Turned off in the opposite order to signIn: the room UI goes first, then the connection.
		network.toggleRoomUi(false);
		apiClient.disconnect();
	}

	@Override
	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	@Override
	public void unlockAchievement(final short achievementId) {
		// The id is built as text, so 7 gives "achievement_7".
		Games.Achievements.unlockImmediate(apiClient, "achievement_" + achievementId).setResultCallback(new NoOpResultCallback(this));
	}

	@Override
	public void setFlag(final short stage, final int num) {
		// Out-of-range stages and signed-out players are ignored, and the stored rank stays as it
		// was.
		if (stage < Flags.STAGE_1 || stage > Flags.STAGE_5 || !isSignedIn()) {
			return;
		}
		gameProgress.setStage(stage);
		final ResultCallback callback;
		// Stages 2 to 5 each get their own unlock callback; stage 1 falls through to the no-op.
		if (stage == Flags.STAGE_2) {
			callback = new StageTwoAchievementCallback(this);
		} else if (stage == Flags.STAGE_3) {
			callback = new StageThreeAchievementCallback(this);
		} else if (stage == Flags.STAGE_4) {
			callback = new StageFourAchievementCallback(this);
		} else if (stage == Flags.STAGE_5) {
			callback = new StageFiveAchievementCallback(this);
		} else {
			callback = new NoOpResultCallback(this);
		}
		// Indexing by stage - 1 requires STAGE_1 to STAGE_5 to land on indices 0 to 4 of the
		// five-entry array.
		Games.Achievements.unlockImmediate(apiClient, STAGE_ACHIEVEMENTS[stage - 1]).setResultCallback(callback);
	}

	@Override
	public short getRank() {
		return gameProgress.getStage();
	}

	@Override
	public void showInterstitial(final int nthLevel) {
		// Example: levels 3, 6 and 9 can show an ad; level 4 (4 % 3 = 1) and level 0 never do.
		if (nthLevel > 0 && nthLevel % 3 == 0 && isAdReady()) {
			showAd();
		}
	}

	@Override
	public void showRateDialog() {
		// Same prompt as showRateUs, posted to the UI thread.
		showRateUs();
	}

	@Override
	public void showLeaderboards() {
		startActivity(Games.Leaderboards.getAllLeaderboardsIntent(apiClient));
	}

	@Override
	public void showAchievements() {
		startActivity(Games.Achievements.getAchievementsIntent(apiClient));
	}
}

/*
 * Declares the calls the core game makes into platform code: leaderboard display and score
 * reporting, achievement flags, sign-in state, interstitials and the rate dialog. An
 * implementation is handed to the TrappedPirateGame constructor and exposed as its platformBridge
 * field.
 */
package com.fenvodor.trappedpirat;

import com.fenvodor.trappedpirat.support.Updatable;
import com.fenvodor.trappedpirat.ui.leaderboard.LeaderboardPanel;

/**
 * Defines callbacks for platform specific services such as achievements and leaderboards.
 */
public interface PlatformBridge {
	void showLeaderboard(int world, int level);
	void reportLevelScore(int chapter, int level, int score);
	void showLevelSummary(int chapter, int level, LeaderboardPanel type, int score, int position);
	void showTileHint(LeaderboardPanel type, int x, int y);
	void signIn(final Updatable update);
	void unlockAchievement(short achievementId);
	void setFlag(short achievementId, int num);
	short getRank();
	void showInterstitial(int nthLevel);
	void showRateDialog();
	boolean isSignedIn();
	void signIn();
	void signOut();
	void showLeaderboards();
	void showAchievements();
	void submitScore(int score);
	
}

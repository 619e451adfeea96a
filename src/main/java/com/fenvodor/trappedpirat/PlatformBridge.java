package com.fenvodor.trappedpirat;

import com.fenvodor.trappedpirat.support.Updatable;
import com.fenvodor.trappedpirat.ui.widget.leaderboard.LeaderboardType;

/**
 * Defines callbacks for platform specific services such as achievements and leaderboards.
 */
public interface PlatformBridge {
	void reportScore(int level, int score);
	void reportLevelScore(int chapter, int level, int score);
	void showLevelSummary(int chapter, int level, LeaderboardType type, int score, int position);
	void showTileHint(LeaderboardType type, int x, int y);
	void playEffect(final Updatable update);
	void unlockAchievement(short achievementId);
	void incrementAchievement(short achievementId, int num);
	short getAchievementId();
	void showInterstitial(int nthLevel);
	void showRateDialog();
	boolean isOnline();
	void signIn();
	void signOut();
	/**
	 * Implementations supply the sign-in and leaderboard services, so whether these calls do
	 * anything depends on the platform.
	 */
	void openLeaderboard();
	
}

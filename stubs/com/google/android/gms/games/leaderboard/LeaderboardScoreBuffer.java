/*
 * Stand-in for Google Play Games: the rows a leaderboard load returned; d() releases them.
 */
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;
import java.util.List;

public final class LeaderboardScoreBuffer {

	private final List<LeaderboardScore> scores = new ArrayList<>();

	LeaderboardScoreBuffer(final List<LeaderboardScore> scores) {
		this.scores.addAll(scores);
	}

	public int c() {
		return scores.size();
	}

	public LeaderboardScore b(final int index) {
		return scores.get(index);
	}

	public void d() {
		scores.clear();
	}
}

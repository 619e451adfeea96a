/*
 * Stand-in for Google Play Games: one row of a leaderboard (rank, player, score as shown).
 */
package com.google.android.gms.games.leaderboard;

public final class LeaderboardScore {

	private final String rank;
	private final String player;
	private final String score;

	LeaderboardScore(final String rank, final String player, final String score) {
		this.rank = rank;
		this.player = player;
		this.score = score;
	}

	public String b() {
		return rank;
	}

	public String f() {
		return player;
	}

	public String c() {
		return score;
	}
}

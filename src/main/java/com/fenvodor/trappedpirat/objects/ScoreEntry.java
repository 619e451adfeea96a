package com.fenvodor.trappedpirat.objects;

/**
 * One row of a leaderboard as the platform hands it over: rank, player name and score, already
 * formatted for display.
 */
public final class ScoreEntry {
	private final String rank;
	private final String playerName;
	private final String score;

	public ScoreEntry(final String rank, final String playerName, final String score) {
		this.rank = rank;
		this.playerName = playerName;
		this.score = score;
	}

	public final String getRank() {
		return rank;
	}

	public final String getPlayerName() {
		return playerName;
	}

	public final String getScore() {
		return score;
	}
}

/*
 * Stand-in for Google Play Games leaderboards, kept in memory: each player's best submitted
 * score is there when the leaderboard loads, best first.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Leaderboards {

	public interface LoadScoresResult extends com.google.android.gms.common.api.Result {
		LeaderboardScoreBuffer c();
	}

	private final Map<String, Map<String, Long>> boards = new HashMap<>();

	public synchronized void submitScore(final GoogleApiClient client, final String leaderboardId, final long score) {
		if (client.isConnected()) {
			// The higher score always wins here, while Play Games boards can also be set to rank
			// lower scores as better.
			boards.computeIfAbsent(leaderboardId, id -> new HashMap<>()).merge(client.getPlayerName(), score, Math::max);
		}
	}

	/**
	 * Takes no time span or collection, and gives ranks and scores as bare numbers, not formatted
	 * display text.
	 */
	public synchronized PendingResult loadTopScores(final GoogleApiClient client, final String leaderboardId, final int maxResults) {
		final List<Map.Entry<String, Long>> entries = new ArrayList<>(boards.getOrDefault(leaderboardId, new HashMap<>()).entrySet());
		entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
		final List<LeaderboardScore> rows = new ArrayList<>();
		if (client.isConnected()) {
			for (int i = 0; i < entries.size() && i < maxResults; i++) {
				rows.add(new LeaderboardScore(String.valueOf(i + 1), entries.get(i).getKey(), String.valueOf(entries.get(i).getValue())));
			}
		}
		final Status status = new Status(client.isConnected() ? Status.SUCCESS : Status.SIGN_IN_REQUIRED);
		final LeaderboardScoreBuffer buffer = new LeaderboardScoreBuffer(rows);
		return new PendingResult(new LoadScoresResult() {
			@Override
			public Status a() {
				return status;
			}

			@Override
			public LeaderboardScoreBuffer c() {
				return buffer;
			}
		});
	}

	public Intent getLeaderboardIntent(final GoogleApiClient client, final String leaderboardId) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES").putExtra("leaderboardId", leaderboardId);
	}

	public Intent getAllLeaderboardsIntent(final GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}
}

/*
 * Turns a loaded leaderboard score buffer into a list of ScoreEntry objects and posts it, wrapped
 * in LeaderboardPostRunnable, with Gdx.app.postRunnable, which runs it on the libGDX application
 * thread. There the stored LeaderboardPanel receives the list through showScores.
 */
package com.fenvodor.ninjanosentoo;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.fenvodor.trappedpirat.objects.ScoreEntry;
import com.fenvodor.trappedpirat.ui.leaderboard.LeaderboardPanel;

import java.util.ArrayList;
import java.util.List;

final class LeaderboardCallback implements ResultCallback {
	final LeaderboardPanel listener;

	LeaderboardCallback(final MainActivity ninjaNoSushiActivity,
			final LeaderboardPanel leaderboardpanel) {
		listener = leaderboardpanel;
	}

	@Override
	public final void a(final Result result) {
		final LeaderboardScoreBuffer leaderboardscorebuffer = ((Leaderboards.LoadScoresResult) result)
				.c();
		final int i = leaderboardscorebuffer.c();
		final List scores;
		// A count of zero or less yields an empty list, so showScores gets a list and never null.
		if (i > 0) {
			scores = new ArrayList(i);
			for (int j = 0; j < i; j++) {
				final LeaderboardScore leaderboardScore = leaderboardscorebuffer
						.b(j);
				// Entries keep buffer order; a count of 3 fills positions 0, 1 and 2.
				scores.add(j, new ScoreEntry(leaderboardScore.b(),
						leaderboardScore.f(), leaderboardScore.c()));
			}

		} else {
			scores = new ArrayList(0);
		}
		Gdx.app.postRunnable(new LeaderboardPostRunnable(this, scores));
		leaderboardscorebuffer.d();
	}
}

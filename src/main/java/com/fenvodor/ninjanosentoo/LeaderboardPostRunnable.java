/*
 * Carries a score list to the owning LeaderboardCallback's panel. It is posted with
 * Gdx.app.postRunnable, so showScores runs on the libGDX application thread.
 */
package com.fenvodor.ninjanosentoo;

import java.util.List;

final class LeaderboardPostRunnable implements Runnable {
	private LeaderboardCallback owner;
	private List scores;

	LeaderboardPostRunnable(final LeaderboardCallback leaderboardcallback, final List scores) {
		owner = leaderboardcallback;
		this.scores = scores;
	}

	@Override
	public final void run() {
		owner.listener.showScores(scores);
	}
}

/*
 * Stand-in for Google Play Games, which cannot be had here: the entry points of the in-memory
 * services of this folder (real-time rooms, invitations, players, achievements, leaderboards).
 */
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

public final class Games {

	/** The player ids picked on the select-opponents screen, in its result. */
	public static final String EXTRA_PLAYER_IDS = "players";

	public static final Invitations f = new Invitations();
	public static final Players h = new Players();
	public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer(f);
	public static final Achievements Achievements = new Achievements();
	public static final Leaderboards Leaderboards = new Leaderboards();

	private Games() {
	}
}

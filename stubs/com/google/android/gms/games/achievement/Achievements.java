/*
 * Stand-in for Google Play Games achievements, kept in memory per player: an unlock is there when
 * the player's achievements load again.
 */
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class Achievements {

	public interface LoadAchievementsResult extends com.google.android.gms.common.api.Result {
		AchievementBuffer c();
	}

	public interface UpdateAchievementResult extends com.google.android.gms.common.api.Result {
	}

	private final Map<String, Set<String>> unlocked = new HashMap<>();

	public synchronized PendingResult unlockImmediate(final GoogleApiClient client, final String id) {
		final int code;
		if (!client.isConnected()) {
			code = Status.SIGN_IN_REQUIRED;
		} else {
			code = unlocked.computeIfAbsent(client.getPlayerId(), p -> new TreeSet<>()).add(id) ? Status.SUCCESS : Status.ACHIEVEMENT_UNLOCKED;
		}
		final Status status = new Status(code);
		return new PendingResult((UpdateAchievementResult) () -> status);
	}

	/**
	 * Lists only the player's unlocked achievements and takes no force-reload flag, while the
	 * Games service's load returns every achievement of the game, locked ones included, and takes
	 * that flag.
	 */
	public synchronized PendingResult load(final GoogleApiClient client) {
		final List<Achievement> list = new ArrayList<>();
		if (client.isConnected()) {
			for (final String id : unlocked.getOrDefault(client.getPlayerId(), new TreeSet<>())) {
				list.add(new Achievement(id, Achievement.STATE_UNLOCKED));
			}
		}
		final Status status = new Status(client.isConnected() ? Status.SUCCESS : Status.SIGN_IN_REQUIRED);
		final AchievementBuffer buffer = new AchievementBuffer(list);
		return new PendingResult(new LoadAchievementsResult() {
			@Override
			public Status a() {
				return status;
			}

			@Override
			public AchievementBuffer c() {
				return buffer;
			}
		});
	}

	public Intent getAchievementsIntent(final GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
	}
}

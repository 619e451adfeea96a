/*
 * Stand-in for Google Play Games: the achievements a load returned; d() releases them.
 */
package com.google.android.gms.games.achievement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AchievementBuffer implements Iterable<Achievement> {

	private final List<Achievement> achievements = new ArrayList<>();

	AchievementBuffer(final List<Achievement> achievements) {
		this.achievements.addAll(achievements);
	}

	@Override
	public Iterator<Achievement> iterator() {
		return achievements.iterator();
	}

	public void d() {
		achievements.clear();
	}
}

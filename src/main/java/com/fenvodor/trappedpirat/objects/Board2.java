package com.fenvodor.trappedpirat.objects;

/**
 * The saved record of one story level: its world (1-based), its level in that world (1 to 28),
 * whether it is unlocked, and its best score. LevelSaveStore writes it with libGDX Json, so the
 * field names are the save format and a no-argument constructor must stay.
 */
public final class Board2 {
	private int world;
	private int level;
	private boolean unlocked;
	private int score;

	public Board2() {
	}

	public Board2(final int world, final int level, final boolean unlocked, final int score) {
		this.world = world;
		this.level = level;
		this.unlocked = unlocked;
		this.score = score;
	}

	public final int getWorld() {
		return world;
	}

	public final int getLevel() {
		return level;
	}

	public final boolean isUnlocked() {
		return unlocked;
	}

	public final void setUnlocked(final boolean unlocked) {
		this.unlocked = unlocked;
	}

	public final int getScore() {
		return score;
	}

	public final void setScore(final int score) {
		this.score = score;
	}
}

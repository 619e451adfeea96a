/*
 * Lazily created singleton holding the current level number and a list of unlocked ids. The list
 * is filled either with a fixed default set or from parsed strings, and unlock adds an id only if
 * absent.
 */
package com.fenvodor.trappedpirat.support;

import java.util.ArrayList;
import java.util.List;

public final class LevelProgress {
	private static LevelProgress instance;

	private int level = 1;
	private List ids = new ArrayList(10);

	public static LevelProgress getInstance() {
		if (LevelProgress.instance == null) {
			LevelProgress.instance = new LevelProgress();
		}
		return LevelProgress.instance;
	}

	public final void resetDefaults() {
		this.ids.clear();
		this.ids.add(25);
		this.ids.add(31);
		this.ids.add(21);
		this.ids.add(26);
		this.ids.add(23);
		this.ids.add(27);
		this.ids.add(28);
	}

	/**
	 * Replaces the list: null gives an empty list and non-integer strings are skipped, so
	 * {"3","x","5"} leaves 3 and 5.
	 */
	public final void parseIds(final String[] array) {
		this.ids.clear();
		if (array != null) {
			for (final String s : array) {
				try {
					this.ids.add(Integer.valueOf(s));
				} catch (NumberFormatException ex) {
				}
			}
		}
	}
	
	public final boolean isUnlocked(final int n) {
		return this.ids.contains(n);
	}
	
	/**
	 * Returns the live list, so changes made by callers affect isUnlocked.
	 */
	public final List getIds() {
		return this.ids;
	}
	
	public final boolean unlock(final int n) {
		if (!this.ids.contains(n)) {
			this.ids.add(n);
			return true;
		}
		return false;
	}
	
	public final int getLevel() {
		return this.level;
	}	
	
	public final void setLevel(final int level) {
		this.level = level;
	}
	
	public final void advanceLevel() {
		++this.level;
	}
}

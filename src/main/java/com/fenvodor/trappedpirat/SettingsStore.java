/*
 * Wraps one libGDX Preferences file in which each setter writes its key and flushes at once, while
 * the getters fall back to defaults when a key is absent. The constructor wipes the file whenever
 * the version key is missing or older than the current version. recordResult reads the five-slot
 * list from getSelectedPowers, puts levelNum in the first empty slot that the quality allows, and
 * writes the list back through setSelectedPowers. The skin and the player name share one key.
 */
package com.fenvodor.trappedpirat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Keeps sound, hint, rate dialog, the chosen skin and the selected powers in one Preferences file.
 */
public final class SettingsStore {
	
	private Preferences prefs = null;
	private final static String SAVED_USER_NAME = "tRafrUf7";
	private final static String SAVED_SCORES = "bZykXFt";
	private final static String SAVED_SETTINGS_SFX = "iXvP7gm";
	private final static String PREFS_NAME = "8qHPu8e9";
	// current data version, stored data with an older version is reset
	private final static long PENFMGE = 502L;
	private final static String SAVED_PENFMGE = "penfmge";
	
	private final static String SAVED_SETTINGS_HINT = "Qh8q9G0";
	
	private final static String SAVED_RATE_DIALOG = "dr2frAwu";
	
	
	public SettingsStore() {
		super();
		prefs = Gdx.app.getPreferences(PREFS_NAME);

		// A first run also goes through the reset, so the version key exists afterwards.
		if (prefs.contains(SAVED_PENFMGE)) {
			if (prefs.getLong(SAVED_PENFMGE) < PENFMGE) {
				resetStorage();
			}
		}
		else {
			resetStorage();
		}
		
	}
	
	private void resetStorage() {
		// Reset data
		// clear all and reset version
		prefs.clear();
		prefs.flush();		
		// The version is written after the clear so that it survives the wipe.
		prefs.putLong(SAVED_PENFMGE, PENFMGE);
		prefs.flush();		
	}
	
	public final void recordResult(int levelNum, int quality) {
		
		int scores[] = getSelectedPowers();
		if (scores != null && scores.length == 5) {
			int r1 = scores[0];
			int r2 = scores[1];
			int r3 = scores[2];
			int r4 = scores[3];
			int r5 = scores[4];
		
			// Slot n, counting from 1, takes levelNum only when it is empty and quality > n-1. For
			// example, stored 4-0-0-0-0 with levelNum 9 and quality 3 gives 4-9-0-0-0, while
			// quality 1 changes nothing.
			if (r1 == 0 && quality > 0) {
				setSelectedPowers(levelNum, r2, r3, r4, r5);
				return;
			}
			else if (r2 == 0 && quality > 1) {
				setSelectedPowers(r1, levelNum, r3, r4, r5);
				return;
			}
			else if (r3 == 0 && quality > 2) {
				setSelectedPowers(r1, r2, levelNum, r4, r5);
				return;
			}
			else if (r4 == 0 && quality > 3) {
				setSelectedPowers(r1, r2, r3, levelNum, r5);
				return;
			}
			else if (r5 == 0 && quality > 4) {
				setSelectedPowers(r1, r2, r3, r4, levelNum);
				return;
			}
		}
		else {
			// With no stored list, levelNum goes into the first slot whatever the quality; a
			// stored list of any length other than 5 is left untouched.
			if (scores == null) {
				setSelectedPowers(levelNum, 0, 0, 0, 0);
			}
		}
	}
	
	/**
	 * Stored as five numbers joined by "-", for example 3-7-0-0-0. getSelectedPowers splits on the
	 * same delimiter.
	 */
	public final void setSelectedPowers(int r1, int r2, int r3, int r4, int r5) {
		// save high score
		String oldSc = String.valueOf(r1) + "-"
				+ String.valueOf(r2) + "-"
				+ String.valueOf(r3) + "-"
				+ String.valueOf(r4) + "-"
				+ String.valueOf(r5);
		
		prefs.putString(SAVED_SCORES, oldSc);
		prefs.flush();
	}
	
	public final void setSkin(String name) {
		
		prefs.putString(SAVED_USER_NAME, name);
		prefs.flush();

	}
	
	/**
	 * The ninja skin the player chose, "ninja4" until one is chosen.
	 */
	public final String getSelectedSkin() {
		// Reads the same key that setSkin writes and that getPlayerName and hasPlayerName read.
		return prefs.getString(SAVED_USER_NAME, "ninja4");
	}
	
	public final void setSoundEnabled(boolean enabled) {
		
		if (prefs != null) {
			prefs.putBoolean(SAVED_SETTINGS_SFX, enabled);
			prefs.flush();
		}

	}
	
	public final boolean isSoundEnabled() {
		
		if (prefs != null) {
			// sound enabled by default
			return prefs.getBoolean(SAVED_SETTINGS_SFX, true);
		}
		
		return true;
	}
	
	public final boolean isHintEnabled() {
		
		if (prefs != null) {
			// hint enabled by default
			return prefs.getBoolean(SAVED_SETTINGS_HINT, true);
		}
		
		return true;
	}
	
	public final void disableHint() {

		if (prefs != null) {
			prefs.putBoolean(SAVED_SETTINGS_HINT, false);
			prefs.flush();
		}

	}
	
	
	public final boolean isRateDialogShown() {
		
		if (prefs != null) {
			// False until markRateDialogShown runs.
			return prefs.getBoolean(SAVED_RATE_DIALOG, false);
		}
		
		return false;
	}
	
	public final void markRateDialogShown() {

		prefs.putBoolean(SAVED_RATE_DIALOG, true);
		prefs.flush();
	}
	
	public final int[] getSelectedPowers() {
		
		String scores = null;
	
		if (prefs.contains(SAVED_SCORES)) {
			scores = prefs.getString(SAVED_SCORES);
		}
		
		if (scores != null) {
			String[] vals = scores.split("-");
			int[] iVals = new int[vals.length];
			// A part that does not parse stays 0, so "3-x-5" gives {3, 0, 5}.
			for (int i = 0; i < vals.length; i++) {
				try {
					iVals[i] = Integer.valueOf(vals[i]);
				}
				catch (NumberFormatException nfe) {
					// ignore
				}
			}
			return iVals;
		}
		
		return null;
	}
	
	public final boolean hasPlayerName() {
		if (prefs != null) {
			// True once setSkin has stored a skin, since both use the same key.
			return prefs.contains(SAVED_USER_NAME);
		}
		else {
			return true;
		}
	}
	
	public final String getPlayerName() {
		
		if (prefs != null) {
			return prefs.getString(SAVED_USER_NAME, "ninja4");
			
		}
		else {
			return "ninja4";
		}
		

	}

}

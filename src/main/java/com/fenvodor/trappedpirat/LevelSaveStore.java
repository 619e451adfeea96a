/*
 * Saves the per-level Board2 objects as one Base64-encoded JSON ObjectMap in a libGDX Preferences
 * file, and keeps the best score, the last played level and the unlocked ids under keys of their
 * own. The constructor takes one of three paths: with no counter key it treats the start as a
 * first run and calls resetData, with an older stored version it calls migrateData, and otherwise
 * it calls loadLevels to read the map. It then pushes the last level and the unlocked ids into the
 * LevelProgress singleton. Each board change goes through saveLevels, which re-serializes the
 * whole map and bumps a write counter.
 */
package com.fenvodor.trappedpirat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.fenvodor.trappedpirat.objects.Board2;
import com.fenvodor.trappedpirat.support.LevelProgress;

import java.util.List;

/**
 * Persists level state for 2 chapters of 28 levels each, keyed "chapter-level" with both numbers
 * 1-based (for example "2-5"). It also keeps the best arcade score, the last played level and the
 * unlocked ids.
 */
public final class LevelSaveStore {

	private Preferences prefs = null;
	private Json json = null;

	/**
	 * Map from "chapter-level" keys to Board2, null until loaded; getLevel, setLevelStars and
	 * markLevelCompleted load it on demand.
	 */
	private ObjectMap levels = null;

	private final static String APP_PREFS = "czl29STFJ8";
	private final static String APP_SIGNATURE = "VlQWHcD";
	private final static String APP_PASSLIST = "HG6Y5Cm";

	private final static String APP_HIGH = "BsOPR2d";
	// current data version, older saved data is migrated to it
	private final static long APP_SIGNATURE_VERSION = 503L;

	// key of the saved data version, used for migration
	private final static String SAVED_APP_VERSION = "VhTPud";

	// key for the list of unlocked ids
	private final static String UNLOCKED_CHARACTERS = "hUdaxu8U";

	/**
	 * Cached best score; -1 means never read, and getBestScore re-reads the store while the value
	 * is 0 or less.
	 */
	private int highestLevel = -1;
	/**
	 * Write counter stored under APP_SIGNATURE; saveLevels increments it before every write, and
	 * the constructor treats the presence of that key as proof of earlier data.
	 */
	private Long saveVersion = 0L;

	private TrappedPirateGame game = null;

	// key for the last played level
    private final static String LAST_LEVEL = "recUha6h";


	public LevelSaveStore(final TrappedPirateGame game) {

		this.game = game;
		json = new Json();
		prefs = Gdx.app.getPreferences(APP_PREFS);
		// A missing counter key is read as a first run, so the defaults are written.
		if (!prefs.contains(APP_SIGNATURE)) {
			resetData();
		}
		else {
			// A missing version key reads as 0 in libGDX Preferences, so such data also goes down
			// the migration path.
			long version = prefs.getLong(SAVED_APP_VERSION);
			if (version < APP_SIGNATURE_VERSION) {
				// Migrate data
				migrateData(version, APP_SIGNATURE_VERSION);
			}
			else {
				loadLevels();
			}
		}

        if (prefs != null && prefs.contains(LAST_LEVEL)) {
            // saveLastPlayed stores the level number as Base64 of its decimal text; a non-numeric
            // value would make parseInt throw here.
            String lastLevel = Base64Coder.decodeString(prefs.getString(LAST_LEVEL));
            LevelProgress.getInstance().setLevel(Integer.parseInt(lastLevel));
        }

        if (prefs != null && prefs.contains(UNLOCKED_CHARACTERS)) {
            final String characters = Base64Coder.decodeString(prefs.getString(UNLOCKED_CHARACTERS));
            // Mirrors the "-" join in saveUnlockedItems, so a stored "3-7" gives {"3", "7"}.
            final String[] ids = characters.split("-");
            LevelProgress.getInstance().parseIds(ids);
        }
	}


	private void migrateData(long oldVersion, long newVersion) {

		if (oldVersion < 503L && APP_SIGNATURE_VERSION == 502L) {
			// Reset
			resetData();
		}
		else if (oldVersion < 503L && APP_SIGNATURE_VERSION == 503L) {

			// If no map is stored, loadLevels resets first, so the loop below then copies the
			// fresh defaults.
			loadLevels();

			// keep saved levels, re-create missing ones
			ObjectMap v503Levels = new ObjectMap();
			// Rebuilds exactly 2 x 28 keys, from "1-1" to "2-28". Stored boards are kept, gaps get
			// a new board with score 0, and keys outside that range are dropped.
			for (int chapter = 0; chapter < 2; chapter++) {
				for (int level = 0; level < 28; level++) {
					if (levels.containsKey((chapter + 1) + "-" + (level + 1))) {
						v503Levels.put((chapter + 1) + "-" + (level + 1), levels.get((chapter + 1) + "-" + (level + 1)));
					}
					else {
						if (chapter == 0 && level == 0) {
							v503Levels.put((chapter + 1) + "-" + (level + 1), new Board2((chapter + 1), (level + 1), true, 0));
						}
						else {
							v503Levels.put((chapter + 1) + "-" + (level + 1), new Board2((chapter + 1), (level + 1), false, 0));
						}
					}
				}
			}
			// Writes the counter and the map the same way saveLevels does, but from the new map.
			saveVersion++;
			prefs.putLong(APP_SIGNATURE, saveVersion);
			String out = json.toJson(v503Levels, ObjectMap.class, Board2.class);
			out = Base64Coder.encodeString(out);
			prefs.putString(APP_PASSLIST, out);
			prefs.flush();

			// The version is written only after the map is flushed, so if only the first flush
			// lands, the next start migrates again.
			prefs.putLong(SAVED_APP_VERSION, APP_SIGNATURE_VERSION);
			prefs.flush();

			game.platform.showMessage(TrappedPirateGame
					.localizeOrKeep("Saved data converted successfully"));

			// Reloads so that levels holds the migrated map instead of the old one, which may
			// still contain the dropped keys.
			loadLevels();
		}
	}


	/**
	 * Writes default boards, then clears the unlocked ids and the last played level.
	 * setBestScore(0) stores only while the cached value is still -1.
	 */
	private void resetData() {

		// The version is written first; the flush inside saveLevels below stores it together with
		// the 56 default boards.
		prefs.putLong(SAVED_APP_VERSION, APP_SIGNATURE_VERSION);
		levels = new ObjectMap();
		for (int chapter = 0; chapter < 2; chapter++) {
			for (int level = 0; level < 28; level++) {
				// Only chapter 1 level 1 gets true as its third argument.
				if (chapter == 0 && level == 0) {
					levels.put((chapter + 1) + "-" + (level + 1), new Board2((chapter + 1), (level + 1), true, 0));
				}
				else {
					levels.put((chapter + 1) + "-" + (level + 1), new Board2((chapter + 1), (level + 1), false, 0));
				}
			}
		}
		saveLevels();
		// reset the best arcade score
		setBestScore(0);

		// reset unlocked ids
		if (prefs.contains(UNLOCKED_CHARACTERS)) {
			prefs.remove(UNLOCKED_CHARACTERS);
		}
		prefs.flush();

        if (prefs.contains(LAST_LEVEL)) {
            prefs.remove(LAST_LEVEL);
        }
        prefs.flush();
	}

	private void loadLevels() {

		saveVersion = prefs.getLong(APP_SIGNATURE);
		String out = prefs.getString(APP_PASSLIST);
		// Missing or blank map data falls back to a full reset, which also leaves levels filled.
		if (out == null || "".equals(out.trim())) {
			resetData();
		}
		else {
			out = Base64Coder.decodeString(out);
			// The element type is passed so that the JSON values come back as Board2 objects
			// rather than generic maps.
			levels = json.fromJson(ObjectMap.class, Board2.class, out);
		}

	}

	private void saveLevels() {
		// Does nothing while no map is loaded, so the counter moves only on real writes.
		if (levels != null) {

			saveVersion++;
			prefs.putLong(APP_SIGNATURE, saveVersion);
			String out = json.toJson(levels, ObjectMap.class, Board2.class);
			out = Base64Coder.encodeString(out);
			prefs.putString(APP_PASSLIST, out);
			prefs.flush();
		}
	}

	/**
	 * Returns the best arcade score, loading it from the store if needed.
	 */
	public final int getBestScore() {

		// Re-reads the store while the cache is 0 or -1; a positive cached value is returned
		// directly.
		if (highestLevel <= 0) {
			if (prefs != null && prefs.contains(APP_HIGH)) {
				try {
					String encodedLevel = prefs.getString(APP_HIGH);
					String decodedLevel = Base64Coder.decodeString(encodedLevel);
					// On malformed text the exception is printed and the previously cached value
					// is returned.
					highestLevel = new Integer(decodedLevel);
				}
				catch (NumberFormatException e) {
					e.printStackTrace();
				}

			}
			else {
				// With no stored score, setBestScore(0) writes "0" only when the cache is -1, and
				// then the cache is set to 0.
				setBestScore(0);
				highestLevel = 0;
			}
		}

		return highestLevel;
	}

	public final Board2 getLevel(int chapter, int level) {
		if (levels == null) {
			loadLevels();
		}

		if (levels != null) {
			// An unknown key returns a fresh Board2 built with false and 0 that is not put in the
			// map, so changes to it are never saved.
			if (levels.containsKey(chapter + "-" + level)) {
				return (Board2) levels.get(chapter + "-" + level);
			}
		}

		// fallback
		return new Board2(chapter, level, false, 0);
	}

	public final void setBestScore(int level) {

		// Only raises the record: with 120 cached, setBestScore(90) stores nothing.
		if (level > highestLevel) {
			highestLevel = level;

			prefs.putString(APP_HIGH, Base64Coder.encodeString(String.valueOf(level)));
			prefs.flush();

		}
	}

	public final void setLevelStars(int chapter, int level, final int stars) {
		if (levels == null) {
			loadLevels();
		}

		if (levels != null) {
			if (levels.containsKey(chapter + "-" + level)) {
				Board2 updatedLevel = (Board2) levels.get(chapter + "-" + level);
				// Overwrites the score even when the new one is lower; an unknown key is ignored
				// and nothing is saved.
				updatedLevel.setScore(stars);
				levels.put(chapter + "-" + level, updatedLevel);
				saveLevels();
			}
		}

	}

	/**
	 * Save unlocked ids to preferences store
	 *
	 * @param unlockedIds the unlocked ids
	 */
	public final void saveUnlockedItems(final List unlockedIds) {
		// A null or empty list leaves the previously stored ids as they are.
		if (unlockedIds != null && unlockedIds.size() > 0) {
			String unlockedIdList = "";
			for (int i = 0; i < unlockedIds.size(); i++) {
				// For example, [3, 7, 12] becomes "3-7-12" before Base64 encoding.
				unlockedIdList += unlockedIds.get(i);
				if (i != unlockedIds.size() - 1) {
					// no delimiter after last element
					unlockedIdList += "-";
				}
			}

			prefs.putString(UNLOCKED_CHARACTERS, Base64Coder.encodeString(unlockedIdList));
			prefs.flush();
		}
	}

    public final void saveLastPlayed() {
        // Read back in the constructor, which decodes this decimal text and parses it.
        prefs.putString(LAST_LEVEL, Base64Coder.encodeString("" + LevelProgress.getInstance().getLevel()));
        prefs.flush();
    }

	/**
	 * Flags the given level as unlocked and saves the progress
	 */
	public final void markLevelCompleted(final int chapter, final int level) {

		if (levels == null) {
			loadLevels();
		}

		if (levels != null) {
			// An unknown key is ignored; otherwise the whole map is rewritten and the counter
			// bumped.
			if (levels.containsKey(chapter + "-" + level)) {
				Board2 val = (Board2) levels.get(chapter + "-" + level);
				val.setUnlocked(true);
				levels.put(chapter + "-" + level, val);
				saveLevels();
			}
		}

	}
}

package com.fenvodor.trappedpirat.objects;

/**
 * Shared constants and switches. The online rank is one short value: a stage from STAGE_NONE to
 * STAGE_5, read as a rank (ROOKIE to KING) by the menu and stepped as FLAG_1 to FLAG_6 by a won
 * match. Achievements are named by the short ids that PlatformBridge.unlockAchievement takes;
 * the platform maps each id onto its own service's achievement.
 */
public final class Flags {
	public static final short STAGE_NONE = 0;
	public static final short STAGE_1 = 1;
	public static final short STAGE_2 = 2;
	public static final short STAGE_3 = 3;
	public static final short STAGE_4 = 4;
	public static final short STAGE_5 = 5;

	public static final short ROOKIE = STAGE_1;
	public static final short CHAMPION = STAGE_2;
	public static final short MASTER = STAGE_3;
	public static final short LORD = STAGE_4;
	public static final short KING = STAGE_5;

	public static final short FLAG_1 = STAGE_NONE;
	public static final short FLAG_2 = STAGE_1;
	public static final short FLAG_3 = STAGE_2;
	public static final short FLAG_4 = STAGE_3;
	public static final short FLAG_5 = STAGE_4;
	public static final short FLAG_6 = STAGE_5;

	public static final short FIRST_LEVEL_DONE = 1;
	public static final short EARLY_DEFEAT = 2;
	public static final short WORLD_ONE_DONE = 3;
	public static final short WORLD_TWO_DONE = 4;
	public static final short FIRST_KILL = 5;
	public static final short achievementNewRecord = 6;
	// One achievement per power reward, named by the power's id.
	public static final short achievement21 = 21;
	public static final short achievement23 = 23;
	public static final short achievement25 = 25;
	public static final short achievement26 = 26;
	public static final short achievement27 = 27;
	public static final short achievement28 = 28;
	public static final short achievement31 = 31;

	// Record achievements are granted while this is set.
	public static boolean enabled = true;
	// A blast that clears an enemy in a story level sounds its explosion while this is set.
	public static boolean hintsEnabled = true;
	// The ninja skins and the bonus stay locked until their achievements are found unlocked.
	public static boolean ninjasLocked = true;
	public static boolean bonusLocked = true;

	private Flags() {
	}
}

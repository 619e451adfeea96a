/*
 * Applies the player's loaded achievements to local progress. For each achievement whose m() is 0,
 * five IDs raise activity.gameProgress to STAGE_1 through STAGE_5, and two more IDs clear the
 * static Flags.ninjasLocked and Flags.bonusLocked. The stage for an ID is set only when the
 * current stage is STAGE_NONE or a lower stage, so stages only move forward and the order in which
 * achievements arrive does not matter. The scan runs only when a().g() on the result is 0.
 */
package com.fenvodor.ninjanosentoo;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.fenvodor.trappedpirat.objects.Flags;

import java.util.Iterator;

final class AchievementsLoadCallback implements ResultCallback {
	private MainActivity activity;


	AchievementsLoadCallback(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(final Result result) {
		final Achievements.LoadAchievementsResult loadachievementsresult = (Achievements.LoadAchievementsResult) result;
		final AchievementBuffer achievementbuffer = loadachievementsresult
				.c();
		// Any other value skips the scan, so progress and flags stay as they were, but the buffer
		// still reaches d() below.
		if (loadachievementsresult.a().g() == 0) {
			final Iterator<Achievement> iterator = ((Iterable<Achievement>) achievementbuffer)
					.iterator();
			do {
				if (!iterator.hasNext()) break;
				final Achievement achievement = iterator.next();
				// Example: if the STAGE_3 ID comes first, the stage becomes STAGE_3. A later
				// STAGE_1 ID then finds the stage is no longer STAGE_NONE and leaves it.
				if (achievement.a().equals("CgkI2L3aybUGEAIQLg")) {
					if (achievement.m() == 0) // state unlocked
						if (activity.gameProgress.getStage() == Flags.STAGE_NONE) {
							activity.gameProgress.setStage(Flags.STAGE_1);
						}
				} else if (achievement.a().equals("CgkI2L3aybUGEAIQLw")) {
					if (achievement.m() == 0) // state unlocked
						if ((activity.gameProgress.getStage() == Flags.STAGE_NONE)
								|| (activity.gameProgress
										.getStage() == Flags.STAGE_1)) {
							activity.gameProgress
									.setStage(Flags.STAGE_2);
						}
				} else if (achievement.a().equals("CgkI2L3aybUGEAIQMA")) {
					if (achievement.m() == 0)// state unlocked
						if ((activity.gameProgress.getStage() == Flags.STAGE_NONE)
								|| (activity.gameProgress
										.getStage() == Flags.STAGE_1)
								|| (activity.gameProgress
										.getStage() == Flags.STAGE_2)) {
							activity.gameProgress
									.setStage(Flags.STAGE_3);
						}
				} else if (achievement.a().equals("CgkI2L3aybUGEAIQMQ")) {
					if (achievement.m() == 0)// state unlocked
						if ((activity.gameProgress.getStage() == Flags.STAGE_NONE)
								|| (activity.gameProgress
										.getStage() == Flags.STAGE_1)
								|| (activity.gameProgress
										.getStage() == Flags.STAGE_2)
								|| (activity.gameProgress
										.getStage() == Flags.STAGE_3)) {
							activity.gameProgress
									.setStage(Flags.STAGE_4);
						}
				} else if (achievement.a().equals("CgkI2L3aybUGEAIQMg")) {
					if (achievement.m() == 0)// state unlocked
						if ((activity.gameProgress.getStage() == Flags.STAGE_NONE)
								|| (activity.gameProgress
										.getStage() == Flags.STAGE_1)
								|| (activity.gameProgress
										.getStage() == Flags.STAGE_2)
								|| (activity.gameProgress
										.getStage() == Flags.STAGE_3)
								|| (activity.gameProgress
										.getStage() == Flags.STAGE_4)) {
							activity.gameProgress
									.setStage(Flags.STAGE_5);
						}
				} else if (achievement.a().equals("CgkI2L3aybUGEAIQOA")) {
					if (achievement.m() == 0)// state unlocked
					{
						// Flags fields are static, so this change is seen by every reader of
						// Flags, and nothing here sets them back to true.
						Flags.ninjasLocked = false;
					}
				} else if (achievement.a().equals("CgkI2L3aybUGEAIQPA")) {
					if (achievement.m() == 0)// state unlocked
					{
						Flags.bonusLocked = false;
					}
				}
			} while (true);
		}
		// Reached on both paths, so d() is called whether or not the loop ran.
		if (achievementbuffer != null) achievementbuffer.d();

		return;
	}
}

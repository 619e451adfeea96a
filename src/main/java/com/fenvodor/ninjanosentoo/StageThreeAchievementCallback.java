/*
 * Handles an achievement update result. When a().g() is 3003 it sets activity.gameProgress to
 * STAGE_3, and any other value leaves progress untouched.
 */
package com.fenvodor.ninjanosentoo;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.achievement.Achievements;
import com.fenvodor.trappedpirat.objects.Flags;

final class StageThreeAchievementCallback
		implements
			ResultCallback {
	
	private MainActivity activity;


	StageThreeAchievementCallback(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(final Result result) {
		final Achievements.UpdateAchievementResult updateachievementresult = (Achievements.UpdateAchievementResult) result;
		// 3003: achievement already unlocked
		if (updateachievementresult.a().g() == 3003) {
			// Set without checking the current stage, unlike the forward-only rule in
			// AchievementsLoadCallback.
			activity.gameProgress.setStage(Flags.STAGE_3);
		}
	}
}

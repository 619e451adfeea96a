/*
 * Casts the result to UpdateAchievementResult and evaluates a().g() without using the value; any
 * other result type throws ClassCastException.
 */
package com.fenvodor.ninjanosentoo;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.achievement.Achievements;

final class NoOpResultCallback implements ResultCallback {

	NoOpResultCallback(final MainActivity activity) {}

	@Override
	public final void a(final Result result) {
		((Achievements.UpdateAchievementResult) result).a().g();
	}
}

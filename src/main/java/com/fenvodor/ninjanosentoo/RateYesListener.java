/*
 * Handles the rate button. It records the dialog as shown, logs a rate_yes event, then opens the
 * vote_url string resource with an ACTION_VIEW intent.
 */
package com.fenvodor.ninjanosentoo;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateYesListener implements DialogInterface.OnClickListener {
	private RateDialogRunnable owner;

	RateYesListener(final RateDialogRunnable ratedialogrunnable) {
		owner = ratedialogrunnable;
	}

	@Override
	public final void onClick(final DialogInterface arg0, final int arg1) {
		// Marking first means the choice is saved even if startActivity throws because no app can
		// open the URL.
		owner.activity.game.getSettings().markRateDialogShown();
		owner.activity.trackEvent("ui_action", "button_press", "rate_yes", 1L);
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(owner.activity.getString(R.string.vote_url)));
		owner.activity.startActivity(intent);
	}
}

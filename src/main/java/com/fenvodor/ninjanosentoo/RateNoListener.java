/*
 * Handles the "no thanks" button. It logs a rate_no event and then records in the game settings
 * that the rate dialog was shown.
 */
package com.fenvodor.ninjanosentoo;

import android.content.DialogInterface;

final class RateNoListener implements DialogInterface.OnClickListener {
	private RateDialogRunnable owner;

	RateNoListener(final RateDialogRunnable ratedialogrunnable) {
		owner = ratedialogrunnable;
	}

	@Override
	public final void onClick(final DialogInterface arg0, final int arg1) {
		owner.activity.trackEvent("ui_action", "button_press", "rate_no", 1L);
		owner.activity.game.getSettings().markRateDialogShown();
	}
}

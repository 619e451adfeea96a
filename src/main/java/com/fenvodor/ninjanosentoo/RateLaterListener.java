/*
 * Handles the "later" button by logging a rate_later event only; unlike the other two buttons, it
 * does not call markRateDialogShown().
 */
package com.fenvodor.ninjanosentoo;

import android.content.DialogInterface;

final class RateLaterListener implements DialogInterface.OnClickListener {
	private RateDialogRunnable owner;

	RateLaterListener(final RateDialogRunnable ratedialogrunnable) {
		owner = ratedialogrunnable;
	}

	@Override
	public final void onClick(final DialogInterface arg0, final int arg1) {
		owner.activity.trackEvent("ui_action", "button_press", "rate_later", 1L);
	}
}

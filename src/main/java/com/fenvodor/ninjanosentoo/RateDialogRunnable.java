/*
 * Builds and shows the rate dialog with localized title, message and button texts, plus one "do
 * not remind" checkbox from resources. Its three buttons are handled by RateLaterListener,
 * RateNoListener and RateYesListener.
 */
package com.fenvodor.ninjanosentoo;

import android.app.AlertDialog;

import com.fenvodor.trappedpirat.TrappedPirateGame;

import java.util.ArrayList;

final class RateDialogRunnable implements Runnable {
	/**
	 * Package-private so the button listeners can reach the activity through their owner field.
	 */
	final MainActivity activity;

	RateDialogRunnable(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final CharSequence[] choices = { activity.getString(R.string.do_not_remind) };

		final ArrayList<Integer> selectedItems = new ArrayList<Integer>();
		// An AlertDialog needs a thread with a Looper, so this must run on such a thread. The
		// checkbox starts unchecked because the checked array is null.
		new AlertDialog.Builder(activity)
				.setTitle(TrappedPirateGame.localize("ui.native.votewindow.title"))
				.setMessage(TrappedPirateGame.localize("ui.native.votewindow.message"))
				// Checkbox list; checked indices are collected in selectedItems
				.setMultiChoiceItems(choices, null, new ReminderChoiceListener(this, selectedItems))
				// Set the action buttons
				.setNegativeButton(TrappedPirateGame.localize("ui.native.votewindow.later.button"), new RateLaterListener(this))
				.setNeutralButton(TrappedPirateGame.localize("ui.native.votewindow.nothenaks.button"), new RateNoListener(this))
				.setPositiveButton(TrappedPirateGame.localize("ui.native.votewindow.ok.button"), new RateYesListener(this)).show();
	}
}

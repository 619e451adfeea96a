package com.fenvodor.ninjanosentoo;

import android.content.DialogInterface;

import java.util.ArrayList;

final class ReminderChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	private ArrayList selectedItems;

	/**
	 * The RateDialogRunnable argument is ignored; only the shared list is kept.
	 */
	ReminderChoiceListener(final RateDialogRunnable activity, final ArrayList selectedItems) {
		this.selectedItems = selectedItems;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which, final boolean isChecked) {
		// remove(Integer) removes by value. remove(int) would treat which as a position instead.
		if (isChecked) {
			// If the user checked the item, add it to the selected items
			selectedItems.add(Integer.valueOf(which));
		} else if (selectedItems.contains(which)) {
			// Else, if the item is already in the array, remove it
			selectedItems.remove(Integer.valueOf(which));
		}
	}
}

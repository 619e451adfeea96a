/*
 * Shows the given text as a short Toast using the application context; Toast needs a thread with a
 * Looper, so this is meant to be posted to one.
 */
package com.fenvodor.ninjanosentoo;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	
	private MainActivity activity;
	private String text;

	ToastRunnable(final MainActivity activity, final String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final void run() {
		Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}
}

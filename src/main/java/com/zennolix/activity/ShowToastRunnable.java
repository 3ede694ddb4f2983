/*
 * Shows the given message as a long toast on the reset screen's application context. It touches
 * the UI, so it has to run on the UI thread.
 */
package com.zennolix.activity;

import android.widget.Toast;

final class ShowToastRunnable implements Runnable {

	final ResetLockCode resetCodeScreen;
	private final String message;

	ShowToastRunnable(ResetLockCode rcs, String msg) {
		this.resetCodeScreen = rcs;
		message = msg;
	}

	@Override
	public final void run() {
		Toast.makeText(resetCodeScreen.getApplicationContext(), message,
				Toast.LENGTH_LONG).show();
	}
}

/*
 * Hides the reset-request progress bar. It changes a view, so it has to run on the UI thread.
 */
package com.zennolix.activity;

import android.view.View;

import com.zennolix.operose.R;

final class HideRequestProgressRunnable implements Runnable {

	final ResetLockCode resetCodeScreen;

	HideRequestProgressRunnable(ResetLockCode rcs) {
		this.resetCodeScreen = rcs;
	}

	@Override
	public final void run() {
		resetCodeScreen.findViewById(R.id.progressbar).setVisibility(
				View.INVISIBLE);
	}
}

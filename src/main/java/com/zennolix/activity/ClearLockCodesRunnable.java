/*
 * Wipes the stored PIN, the stored pattern and the reset-code flag, then restarts at the welcome
 * screen in a fresh task with the "reset" extra set.
 */
package com.zennolix.activity;

import android.content.Intent;

import com.zennolix.util.AppUtils;

final class ClearLockCodesRunnable implements Runnable {

	final ResetLockCode resetCodeScreen;

	ClearLockCodesRunnable(ResetLockCode rcs) {
		this.resetCodeScreen = rcs;
	}

	@Override
	public final void run() {
		AppUtils.saveSharedPreferences("pincode", "", resetCodeScreen);
		AppUtils.saveSharedPreferences("patterncode", "", resetCodeScreen);
		AppUtils.saveSharedPreferences("reset_code_avaibale", false, resetCodeScreen);
		// NEW_TASK together with CLEAR_TASK removes every activity of the old task, so Back cannot
		// return to the reset screen.
		resetCodeScreen.startActivity(new Intent(resetCodeScreen, WelcomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("reset", true));
	}

}

/*
 * Updates the reset screen once a code has been sent: it shows the done icon, records that a code
 * is available, turns the send button off and the verify button on.
 */
package com.zennolix.activity;

import android.view.View;

import com.zennolix.operose.R;
import com.zennolix.util.AppUtils;

final class ResetCodeSentRunnable implements Runnable{

	final ResetLockCode resetCodeScreen;
	
	ResetCodeSentRunnable(ResetLockCode rcs) {
		this.resetCodeScreen = rcs;
	}
	
	@Override
	public final void run() {
		resetCodeScreen.findViewById(R.id.request_complete_icon).setVisibility(
				View.VISIBLE);
		// ClearLockCodesRunnable sets this flag back to false after the codes are wiped.
		AppUtils.saveSharedPreferences("reset_code_avaibale", true, resetCodeScreen);
		resetCodeScreen.findViewById(R.id.send_reset_code).setEnabled(false);
		resetCodeScreen.findViewById(R.id.verify_code).setEnabled(true);
	}

}

/*
 * Answers a tap with a reminder to check the mail for the reset code. It sends nothing itself.
 */
package com.zennolix.activity;

import android.view.View;

final class ResetCodeMailClickListener implements View.OnClickListener {
	
	final ResetLockCode resetCodeScreen;
	
	ResetCodeMailClickListener(ResetLockCode rcs) {
		this.resetCodeScreen = rcs;
	}

	@Override
	public final void onClick(View v) {
		resetCodeScreen.showMessage("Please check your mail for reset code.");
	}
}

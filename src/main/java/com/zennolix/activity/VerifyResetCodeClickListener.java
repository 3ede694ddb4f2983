/*
 * Checks connectivity and the typed reset code, then shows the verify progress bar and starts
 * VerifyResetCodeTask on a new thread.
 */
package com.zennolix.activity;

import android.view.View;
import android.widget.EditText;

import com.zennolix.operose.R;
import com.zennolix.util.AppUtils;

/**
 * verifyIdle is false while a verification runs, so only one runs at a time.
 */
final class VerifyResetCodeClickListener implements View.OnClickListener {

	final ResetLockCode resetCodeScreen;
	
	VerifyResetCodeClickListener(ResetLockCode rcs) {
		this.resetCodeScreen = rcs;
	}

	@Override
	public final void onClick(View v) {
		// When offline, a tap only shows a message and leaves verifyIdle unchanged.
		if (!AppUtils.isOnline(resetCodeScreen.getApplicationContext())) {
			resetCodeScreen
					.showMessage("Please check your Internet connection.");
		} else if (resetCodeScreen.verifyIdle) {
			EditText resetCodeEditText = (EditText) resetCodeScreen
					.findViewById(R.id.reset_code);
			// Example: " 1234 " trims to "1234", length 4, and is sent; "123" or "12345" gets the
			// error message instead.
			String resetCode = resetCodeEditText.getText().toString().trim();
			int resetCodeLength = resetCode.length();
			if (resetCodeLength != 4) {
				resetCodeScreen.showMessage("Please enter correct reset code.");
			} else {
				// This is cleared before the thread starts, so any further tap is ignored until
				// VerifyResetCodeTask sets it back.
				resetCodeScreen.verifyIdle = false;
				resetCodeScreen.findViewById(R.id.progressbar_1)
						.setVisibility(View.VISIBLE);
				new Thread(new VerifyResetCodeTask(this, resetCode)).start();
			}
		}
	}
}

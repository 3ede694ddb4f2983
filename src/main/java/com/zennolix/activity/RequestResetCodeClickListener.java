package com.zennolix.activity;

import android.view.View;

import com.zennolix.operose.R;
import com.zennolix.util.AppUtils;

/**
 * requestIdle is false while a request runs, and a request starts only while it is true.
 */
final class RequestResetCodeClickListener implements View.OnClickListener{

	final ResetLockCode resetCodeScreen;
	
	RequestResetCodeClickListener(ResetLockCode rcs) {
		this.resetCodeScreen = rcs;
	}
	
	@Override
	public final void onClick(View v) {
		// When offline, the tap only shows a message and leaves the flag untouched.
		if (!AppUtils.isOnline(resetCodeScreen.getApplicationContext())) {
			resetCodeScreen
					.showMessage("Please check your Internet connection.");
		} else if (resetCodeScreen.requestIdle) {
			// Block further requests until the running one has finished
			resetCodeScreen.requestIdle = false;
			resetCodeScreen.findViewById(R.id.progressbar).setVisibility(
					View.VISIBLE);
			new Thread(new RequestResetCodeTask(this)).start();
		}
	}

}

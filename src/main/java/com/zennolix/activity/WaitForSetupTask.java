/*
 * Polls on the Timer's thread for the "bmpsaved" flag. Once it is set, it opens MainActivity and
 * stops the Timer; until then each run does nothing.
 */
package com.zennolix.activity;

import android.content.Intent;

import java.util.Timer;
import java.util.TimerTask;

import com.zennolix.util.AppUtils;

final class WaitForSetupTask extends TimerTask {

	final EmailSubmitClickListener listener;
	private final Timer timer;

	WaitForSetupTask(EmailSubmitClickListener esc, Timer t) {
		this.listener = esc;
		this.timer = t;
	}

	@Override
	public final void run() {
		if (AppUtils.getBooleanSavedSharedPreferences("bmpsaved",
				listener.emailScreen)) {
			listener.emailScreen.startActivity(new Intent(
					listener.emailScreen, MainActivity.class));
			timer.purge();
			// cancel stops all later runs, so MainActivity is started only once.
			timer.cancel();
		}
	}
}

/*
 * Timer callback that runs off the UI thread. It works out whole seconds since startTime, posts
 * the countdown text to the view, and once more than 8 seconds have passed, posts a stop of the
 * service 500 ms later.
 */
package com.zennolix.service;

import java.util.TimerTask;

final class CountdownTimerTask extends TimerTask {
	final LockService service;

	CountdownTimerTask(LockService service) {
		this.service = service;
	}

	@Override public final void run() {
		// The millisecond difference is cast to int before dividing, so 9500 ms gives 9, which
		// passes the check below.
		int time = (int) (System.currentTimeMillis() - service.startTime) / 1000;
		if (service.countdownText != null) {
			service.countdownText.post(new CountdownTextUpdate(this, time));
		}
		if (time > 8) {
			service.lockView.postDelayed(new ExitServiceRunnable(this), 500);
		}
	}
}

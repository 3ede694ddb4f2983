/*
 * Stops the lock service. CountdownTimerTask posts it to the lock view, so it runs on that view's
 * thread.
 */
package com.zennolix.service;

final class ExitServiceRunnable implements Runnable {
	final CountdownTimerTask task;

	ExitServiceRunnable(CountdownTimerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.service.stopSelf();
	}
}

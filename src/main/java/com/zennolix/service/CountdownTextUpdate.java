/*
 * Posted to the countdown view so the text changes on the UI thread. The number shown is 9 minus
 * the elapsed seconds: 0 elapsed shows 9, and 8 elapsed shows 1.
 */
package com.zennolix.service;

final class CountdownTextUpdate implements Runnable {
	private final int elapsedSeconds;

	final CountdownTimerTask task;

	CountdownTextUpdate(CountdownTimerTask task, int elapsedSeconds) {
		this.task = task;
		this.elapsedSeconds = elapsedSeconds;
	}

	@Override
	public final void run() {
		task.service.countdownText.setText("App Lock will exit in " + (9 - elapsedSeconds) + " seconds");
	}
}

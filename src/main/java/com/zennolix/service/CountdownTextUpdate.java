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
		task.service.countdownText.setText(new StringBuilder().append("App Lock will exit in ")
				.append(9 - elapsedSeconds).append(" seconds").toString());
	}
}

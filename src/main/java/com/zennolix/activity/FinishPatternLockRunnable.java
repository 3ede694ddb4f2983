/*
 * Closes the lock screen with no exit animation; it is posted shortly after a correct pattern.
 */
package com.zennolix.activity;

final class FinishPatternLockRunnable implements Runnable {

	final PatternLockListener host;
	
	FinishPatternLockRunnable(final PatternLockListener host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.activity.finish();
		host.activity.overridePendingTransition(0, 0);
	}
}

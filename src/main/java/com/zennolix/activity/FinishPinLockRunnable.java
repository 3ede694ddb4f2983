/*
 * Closes the lock screen without a transition animation once a correct pin has been entered.
 */
package com.zennolix.activity;

final class FinishPinLockRunnable implements Runnable {

	final PinLockTextWatcher host;
	
	FinishPinLockRunnable(final PinLockTextWatcher host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.activity.finish();
		host.activity.overridePendingTransition(0, 0);
	}
}

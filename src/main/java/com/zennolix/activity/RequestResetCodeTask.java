/*
 * Runs the reset-code request on the thread the click listener starts, then sets requestIdle back
 * to true so a new request can begin.
 */
package com.zennolix.activity;

final class RequestResetCodeTask implements Runnable {

	final RequestResetCodeClickListener clickListener;

	RequestResetCodeTask(RequestResetCodeClickListener rt) {
		clickListener = rt;
	}

	@Override
	public final void run() {
		clickListener.resetCodeScreen.requestResetCode();
		clickListener.resetCodeScreen.requestIdle = true;
	}
}

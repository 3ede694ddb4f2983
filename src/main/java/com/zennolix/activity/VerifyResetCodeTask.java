/*
 * Runs the code check on its own thread, then sets verifyIdle back to true so the verify button
 * works again.
 */
package com.zennolix.activity;

final class VerifyResetCodeTask implements Runnable {

	final VerifyResetCodeClickListener clickListener;
	private final String code;

	VerifyResetCodeTask(VerifyResetCodeClickListener vt, String resetCode) {
		clickListener = vt;
		code = resetCode;
	}

	@Override
	public final void run() {
		clickListener.resetCodeScreen.verifyResetCode(code);
		clickListener.resetCodeScreen.verifyIdle = true;
	}
}

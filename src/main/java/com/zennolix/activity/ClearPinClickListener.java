/*
 * Returns the pin-setup screen to its first stage so that a new pin can be entered.
 */
package com.zennolix.activity;

import android.view.View;
import android.view.animation.Animation;

final class ClearPinClickListener implements View.OnClickListener {

	final GetUserLockSceret host;
	private final Animation animation;
	
	ClearPinClickListener(final GetUserLockSceret host, final Animation animation) {
		this.host = host;
		this.animation = animation;
	}

	@Override
	public final void onClick(final View v) {
		host.passcodeView.setText("");
		host.retryButton.setEnabled(false);
		host.continueButton.setEnabled(false);
		host.hintText.setText("Please enter a new pin");
		host.hintText.startAnimation(animation);
		host.showKeyBoard();
		// With the first entry dropped and the label back at "Continue", the confirm listener
		// treats the next click as a first entry again.
		host.tempLockCode = null;
		host.continueButton.setText("Continue");
	}
}

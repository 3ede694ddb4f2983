/*
 * Tracks pin entry on the setup screen. Each change stores the current text, enables or disables
 * the buttons by its length and updates the hint once a first entry exists.
 */
package com.zennolix.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.Animation;

final class PinChangeTextWatcher implements TextWatcher {

	final GetUserLockSceret host;
	private final Animation animation;

	PinChangeTextWatcher(final GetUserLockSceret host,
			final Animation animation) {
		this.host = host;
		this.animation = animation;
	}

	@Override
	public final void afterTextChanged(final Editable s) {
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
		host.savedLockCode = s.toString();
		// Four or more characters enable both buttons; for example "123" leaves them disabled and
		// "1234" enables them.
		if (s.length() > 3) {
			host.continueButton.setEnabled(true);
			host.retryButton.setEnabled(true);
		} else {
			host.continueButton.setEnabled(false);
			host.retryButton.setEnabled(false);
		}
		// Both codes must be set. Equal codes show the ready hint with animation, and unequal ones
		// restore the plain confirm hint without animation.
		if (host.tempLockCode != null && host.lockCode != null
				&& host.lockCode.equals(host.tempLockCode)) {
			host.hintText
					.setText("Your new unlock pin is ready. Click confirm");
			host.hintText.startAnimation(animation);
		} else if (host.tempLockCode != null && host.lockCode != null)
			host.hintText.setText("Enter pin again to confirm");
	}
}

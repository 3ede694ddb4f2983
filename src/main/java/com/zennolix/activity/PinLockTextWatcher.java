/*
 * Unlocks the lock screen by pin as the user types. It compares the SHA-1 hash of the input with
 * the stored hash given at construction. A match closes the screen after 200 ms and routes by the
 * launching intent in the same order as the pattern listener.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.zennolix.util.AppUtils;

final class PinLockTextWatcher implements TextWatcher {

	final LockScreenActivity activity;
	/**
	 * SHA-1 hash of the saved pin, compared against the hash of the typed text.
	 */
	private final String password;
	
	PinLockTextWatcher(final LockScreenActivity a, final String password) {
		activity = a;
		this.password = password; 
	}

	@Override
	public final void afterTextChanged(final Editable s) {
	}

	@Override
	public final void beforeTextChanged(final CharSequence s,
			final int start, final int count, final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
		// Checking starts at four characters and repeats on every later change, so a wrong "1234"
		// followed by a wrong "12345" counts two attempts. Starting from 0, three mismatches raise
		// the count to 3, and the fourth opens the reset screen for a pin instead of counting.
		if (s.length() > 3)
			if (password.equals(AppUtils.SHA1(s.toString()))) {
				activity.passcodeView.postDelayed(new FinishPinLockRunnable(this), 200L);
				if (activity.getIntent().getBooleanExtra("appopen", false))
					activity.startActivity(new Intent(activity,
							MainActivity.class));
				else if (activity.getIntent() != null
						&& activity.getIntent().getAction() != null
						&& activity.getIntent().getAction()
								.equals(Intent.ACTION_VIEW))
					activity.startActivity(new Intent(activity, ClearData.class));
				else if (activity.getIntent() != null
						&& activity.getIntent().getBooleanExtra(
								"fromservice", false))
					activity.startActivity(new Intent(activity,
							MainActivity.class));
			} else
				if (activity.failedAttempts >= 3)
					activity.startActivity(new Intent(activity,
							ResetLockCode.class).putExtra("pin", true));
				else
					activity.failedAttempts++;
	}
}

/*
 * Opens the reset screen with the "pin" extra set, so that screen titles itself for a forgotten
 * pin rather than a pattern.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.view.View;

final class ForgotPinClickListener implements View.OnClickListener {

	final LockScreenActivity activity;
	
	ForgotPinClickListener(final LockScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity
				.startActivity(new Intent(activity, ResetLockCode.class).putExtra(
						"pin", true));
	}
}

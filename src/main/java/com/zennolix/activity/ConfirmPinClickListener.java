/*
 * Drives the two-step pin setup from the continue button. The first click stores the typed pin and
 * asks for it again. A click once the label reads "Confirm" compares both entries and, on a match,
 * saves the pin and leaves.
 */
package com.zennolix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.zennolix.util.AppUtils;

final class ConfirmPinClickListener implements View.OnClickListener {

	final GetUserLockSceret host;
	private final Animation animation;
	
	ConfirmPinClickListener(final GetUserLockSceret host, final Animation animation) {
		this.host = host;
		this.animation = animation;
	}

	@Override
	public final void onClick(final View v) {
		if (host.continueButton.getText().toString()
				.equalsIgnoreCase("confirm"))
			if (host.lockCode.equals(host.tempLockCode)) {
				// Stores a SHA-1 hash of the pin, which the lock screen compares with the hash of
				// the typed input.
				AppUtils.saveSharedPreferences("pincode",
						AppUtils.SHA1(host.lockCode), host);
				host.setResult(Activity.RESULT_OK);
				host.finish();
				AppUtils.saveSharedPreferences("locktype", "pin", host);
				if (!host.getIntent().getBooleanExtra("fromsetting", false))
					host.startActivity(new Intent(host, GetUserEmailID.class));
				else
					Toast.makeText(host.getApplicationContext(),
							"Pin changed successfully", Toast.LENGTH_LONG)
							.show();
			} else {
				host.hintText.setText("Pin does not match.");
				host.hintText.startAnimation(animation);
			}
		else {
			host.tempLockCode = host.passcodeView.getText().toString();
			host.showKeyBoard();
			host.savedLockCode = null;
			host.passcodeView.setText("");
			host.hintText.setText("Enter pin again to confirm");
			host.hintText.startAnimation(animation);
			// Setting the label to "Confirm" switches the next click to the comparison branch.
			host.continueButton.setText("Confirm");
		}
	}
}

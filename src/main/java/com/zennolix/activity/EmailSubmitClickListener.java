/*
 * Checks and saves the email typed on the email screen. When the screen was opened from settings,
 * it then reports success; during first-run setup it moves on to MainActivity instead. If setup
 * isn't finished yet, it starts a Timer that runs WaitForSetupTask every 500 ms until the app is
 * ready.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zennolix.util.AppUtils;

import java.util.Timer;

final class EmailSubmitClickListener implements View.OnClickListener {

	final GetUserEmailID emailScreen;
	private final EditText emailInput;
	private final Animation shakeAnimation;
	private final TextView errorDisplay;
	/**
	 * True when the screen was opened from settings. In that case the listener only confirms the
	 * save and does not open MainActivity.
	 */
	private final boolean fromSettings;

	EmailSubmitClickListener(GetUserEmailID ge, EditText ei, TextView ed,
			Animation sa, boolean fs) {
		this.emailScreen = ge;
		this.emailInput = ei;
		this.errorDisplay = ed;
		this.shakeAnimation = sa;
		this.fromSettings = fs;
	}

	@Override
	public final void onClick(View view) {

		String uemail = emailInput.getText().toString();

		// An empty field is ignored silently: no error text is shown and nothing is saved.
		if (!uemail.equals("")) {

			if (!AppUtils.isEmailValid(uemail)) {
				errorDisplay.setText("Please enter valid email id");
				errorDisplay.startAnimation(shakeAnimation);
			} else {
				// The old address is read before the new one is written, so the two can still be
				// compared below.
				String email = AppUtils.getSavedSharedPreferences(
						"email", emailScreen);
				AppUtils.saveSharedPreferences("email", uemail,
						emailScreen);
				// insertEmailId runs only when the entered address differs from the stored one, and
				// after the new address is saved, so the new one is registered.
				if (!email.equals(uemail)) {
					AppUtils.insertEmailId(emailScreen);
				}
				// The email screen is finished before the next activity starts, so Back from
				// MainActivity does not return here.
				emailScreen.finish();
				if (!fromSettings) {

					if (AppUtils.getBooleanSavedSharedPreferences(
							"appinfosaved", emailScreen))
						emailScreen.startActivity(new Intent(emailScreen,
								MainActivity.class));
					else {
						// Setup still running: poll until it is done
						Toast.makeText(emailScreen.getApplicationContext(),
								"Please wait, setting up AppLock",
								Toast.LENGTH_LONG).show();
						Timer t = new Timer("d");
						// Delay 0 and period 500 ms: the first check runs at once, then twice a
						// second. The task gets the Timer so it can cancel it.
						t.schedule(new WaitForSetupTask(this, t), 0L, 500L);
					}
				} else {
					Toast.makeText(emailScreen.getApplicationContext(),
							"Email Id saved successfully.",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}

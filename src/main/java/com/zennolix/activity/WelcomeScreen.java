/*
 * Entry screen that decides between setup and unlocking. On first run it shows a non-cancelable
 * progress dialog, starts the SaveBitmaps service, and offers the lock-type choice. The same
 * choice appears whenever neither a pattern nor a pin is stored. Otherwise it closes at once and
 * opens the lock screen, or the email screen when no email is saved and no reset was requested.
 */
package com.zennolix.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.zennolix.operose.R;
import com.zennolix.service.SaveBitmaps;
import com.zennolix.util.AppUtils;
import com.zennolix.util.EulaDialog;

public class WelcomeScreen extends BaseActivity {
	ProgressDialog progressDialog;
	private BroadcastReceiver savedReceiver = new DismissDialogReceiver( this);

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// A successful result for request code 1 closes this screen as well.
		if (requestCode == 1 && resultCode == RESULT_OK)
			finish();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppUtils.getBooleanSavedSharedPreferences("appinfosaved", this)) {
			LocalBroadcastManager
					.getInstance(this).registerReceiver(savedReceiver,
							new IntentFilter("saved"));
			progressDialog = ProgressDialog.show(this, "",
					"Please wait setting up...");
			progressDialog.setCancelable(false);
			progressDialog.show();
			startService(new Intent(this, SaveBitmaps.class));
		}
		// A dialog shown above forces the setup path even if a code is already stored.
		if (progressDialog != null
				|| (AppUtils
						.getSavedSharedPreferences("patterncode", this)
						.equals("") && AppUtils.getSavedSharedPreferences(
						"pincode", this).equals(""))) {
			final EulaDialog eulaDialog = new EulaDialog(this);
			eulaDialog.show();
			setContentView(R.layout.choose_lock_type);
			findViewById(R.id.pin).setOnClickListener(
					new SetPinClickListener(this));
			findViewById(R.id.pattern).setOnClickListener(
					new SetPatternClickListener(this));
			// Defaults written each time the setup path runs: visibility, asking to lock new apps
			// and vibration are all switched on.
			AppUtils.saveSharedPreferences("isvisible", true, this);
			AppUtils.saveSharedPreferences("ask_to_lock_new_app", true, this);
			AppUtils.saveSharedPreferences("isvibrate", true, this);
		} else {
			finish();
			// Either a saved email or the "reset" extra sends the user to the lock screen, flagged
			// with "appopen" so that an unlock opens the main screen.
			if (!AppUtils.getSavedSharedPreferences("email", this).equals("")
					|| getIntent().getBooleanExtra("reset", false))
				startActivity(new Intent(this, LockScreenActivity.class)
						.putExtra("appopen", true));
			else
				startActivity(new Intent(this, GetUserEmailID.class));
			overridePendingTransition(0, 0);
		}
	}
}

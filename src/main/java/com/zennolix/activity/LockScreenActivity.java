/*
 * Covers an app with a lock screen, showing either a pattern grid or a PIN keypad depending on the
 * saved "locktype" preference, with the locked app's icon and label taken from the "pkg" intent
 * extra. Pattern input goes to PatternLockListener. PIN input goes to PinLockTextWatcher, which
 * receives the stored PIN; keypad presses reach it through onClick, whose setText fires the
 * watcher. The static ForeverService.lockScreenVisible flag is true only between onResume and
 * onPause. Back sends the user to the home screen.
 */
package com.zennolix.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolix.operose.MainApplication;
import com.zennolix.operose.R;
import com.zennolix.service.ForeverService;
import com.zennolix.util.AppUtils;
import com.lockpattern.view.LockPatternView_v14;
import com.nostra13.universalimageloader.core.ImageLoader;

public class LockScreenActivity extends Activity implements View.OnClickListener {
	private String enteredPin;
	TextView passcodeView;
	int failedAttempts = 0;

	@Override
	public void onBackPressed() {
		// Back first opens the home screen as a new task with no transition and only then lets the
		// default handling finish this activity, so the user lands on home rather than on the
		// activity below.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
		overridePendingTransition(0, 0);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		enteredPin = passcodeView.getText().toString();
		switch (v.getId()) {
		case R.id.one:
			enteredPin = enteredPin + "1";
			break;
		case R.id.two:
			enteredPin = enteredPin + "2";
			break;
		case R.id.three:
			enteredPin = enteredPin + "3";
			break;
		case R.id.four:
			enteredPin = enteredPin + "4";
			break;
		case R.id.five:
			enteredPin = enteredPin + "5";
			break;
		case R.id.six:
			enteredPin = enteredPin + "6";
			break;
		case R.id.seven:
			enteredPin = enteredPin + "7";
			break;
		case R.id.eight:
			enteredPin = enteredPin + "8";
			break;
		case R.id.nine:
			enteredPin = enteredPin + "9";
			break;
		// Unlike the PIN setup screen, star here appends "*", so it becomes part of the entered
		// PIN.
		case R.id.star:
			enteredPin = enteredPin + "*";
			break;
		case R.id.zero:
			enteredPin = enteredPin + "0";
			break;
		case R.id.pound:
			if (enteredPin.length() > 0) {
				enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
			}
			break;

		}
		passcodeView.setText(enteredPin);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Transitions are turned off both before super.onCreate and on the window, so the lock
		// appears without animation.
		overridePendingTransition(0, 0);
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(0);
		String type = AppUtils.getSavedSharedPreferences("locktype", this);
		// Any value other than "pattern" falls through to the PIN layout.
		if (type.equals("pattern")) {
			setContentView(R.layout.pattern_lock);
			LockPatternView_v14 patternView = (LockPatternView_v14) findViewById(R.id.lock);
			SharedPreferences prefs = getSharedPreferences("pref",
					MODE_PRIVATE);
			// Both options default to true when unset, giving a visible pattern with vibration.
			boolean isvisible = prefs.getBoolean("isvisible", true);
			boolean isvibrate = prefs.getBoolean("isvibrate", true);
			if (isvisible) {
				patternView.setInStealthMode(false);
			} else {
				patternView.setInStealthMode(true);
			}
			if (isvibrate) {
				patternView.setTactileFeedbackEnabled(true);
			} else {
				patternView.setTactileFeedbackEnabled(false);
			}
			patternView
					.setOnPatternListener(new PatternLockListener(this,
							patternView));
		} else {
			setContentView(R.layout.pin_lock_screen);
			passcodeView = (TextView) findViewById(R.id.passcode);
			passcodeView.setCursorVisible(false);
			findViewById(R.id.one).setOnClickListener(this);
			findViewById(R.id.two).setOnClickListener(this);
			findViewById(R.id.three).setOnClickListener(this);
			findViewById(R.id.four).setOnClickListener(this);
			findViewById(R.id.five).setOnClickListener(this);
			findViewById(R.id.six).setOnClickListener(this);
			findViewById(R.id.seven).setOnClickListener(this);
			findViewById(R.id.eight).setOnClickListener(this);
			findViewById(R.id.nine).setOnClickListener(this);
			findViewById(R.id.star).setOnClickListener(this);
			findViewById(R.id.pound).setOnClickListener(this);
			findViewById(R.id.zero).setOnClickListener(this);

			// The stored PIN is read once here and given to the watcher; a later change to the
			// preference is not seen by this instance.
			String pinCode = AppUtils.getSavedSharedPreferences("pincode", this);

			passcodeView.addTextChangedListener(new PinLockTextWatcher(this,
					pinCode));
			findViewById(R.id.forget_pass).setOnClickListener(
					new ForgotPinClickListener(this));
		}
		ImageLoader imageLoader = ((MainApplication) getApplication())
				.getImageLoader();
		ImageView icon = (ImageView) findViewById(R.id.app_icon);
		TextView nameView = (TextView) findViewById(R.id.app_name);
		// If "pkg" names a package that is not installed, the label lookup throws
		// NameNotFoundException, which is only logged, and nameView keeps its layout text.
		String pkg = getIntent().getStringExtra("pkg");
		imageLoader.displayImage(AppUtils.ICON_URI_PREFIX + pkg, icon);
		try {
			nameView.setText(getPackageManager()
					.getPackageInfo(pkg, 0).applicationInfo
					.loadLabel(getPackageManager()));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Log.v("visible", "now visible");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ForeverService.lockScreenVisible = false;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The flag is cleared on pause as well as on destroy, so it is false whenever another
		// activity covers this one.
		ForeverService.lockScreenVisible = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		ForeverService.lockScreenVisible = true;
		Log.v("onResume", "now onResume");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}

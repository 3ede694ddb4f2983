/*
 * Builds a new overlay each time it is started. Any earlier view and countdown are dropped, and
 * the PIN or pattern widgets are wired to listeners given the stored pincode or the pattern view.
 * The view is then added to the WindowManager over other apps. The static unlocked flag is shared
 * with ForeverService, which starts and stops this service as the foreground changes. onDestroy
 * hands the view to LockViewCleanup on a Handler.
 */
package com.zennolix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolix.operose.MainApplication;
import com.zennolix.operose.R;
import com.zennolix.util.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lockpattern.view.LockPatternView_v14;

import java.util.Timer;

/**
 * The lock shown over a locked app, as an overlay window that takes keys: the app's icon and name
 * and, by "locktype", the pattern or the PIN pad. Started with "pkg", the locked package. Started
 * without it (ResetLockCode left without a package), it guards nothing: it shows a countdown, offers
 * no reset, and ends by itself when the countdown runs out or on back.
 */
public class LockService extends Service implements View.OnClickListener {

	/**
	 * Set when the right code is entered, or by ForeverService for a return within brief exit;
	 * ForeverService clears it when the app leaves.
	 */
	public static boolean unlocked;

	WindowManager windowManager;
	BackKeyLayout lockView;
	TextView pinView;
	String enteredPin = "";
	TextView countdownText;
	long startTime;
	int failedAttempts;
	boolean resetDisabled;
	String lockedPackage;
	AdView adView;
	private Timer countdown;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Starting again while shown replaces the old view instead of stacking a second one, and
		// the countdown is stopped for the same reason.
		if (lockView != null)
			windowManager.removeView(lockView);
		stopCountdown();
		// A null intent, or one without pkg, gives null here, which turns off reset and selects
		// the countdown mode below.
		lockedPackage = intent == null ? null : intent.getStringExtra("pkg");
		resetDisabled = lockedPackage == null;
		unlocked = false;
		failedAttempts = 0;
		enteredPin = "";
		lockView = new BackKeyLayout(this, intent);
		lockView.setOrientation(LinearLayout.VERTICAL);
		lockView.setBackgroundColor(Color.WHITE);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Any locktype other than pattern, including none saved, gives the PIN pad.
		if (AppUtils.getSavedSharedPreferences("locktype", this).equals("pattern")) {
			inflater.inflate(R.layout.pattern_lock, lockView);
			LockPatternView_v14 patternView = (LockPatternView_v14) lockView.findViewById(R.id.lock);
			// Both options read true when never saved, so by default the pattern is drawn and
			// vibrates.
			patternView.setInStealthMode(!AppUtils.getBooleanSavedSharedPreferencesDefaultTrue("isvisible", this));
			patternView.setTactileFeedbackEnabled(AppUtils.getBooleanSavedSharedPreferencesDefaultTrue("isvibrate", this));
			patternView.setOnPatternListener(new PatternUnlockListener(this, patternView));
		} else {
			inflater.inflate(R.layout.pin_lock_screen, lockView);
			pinView = (TextView) lockView.findViewById(R.id.passcode);
			pinView.addTextChangedListener(new PinTextWatcher(this, AppUtils.getSavedSharedPreferences("pincode", this)));
			pinView.setOnFocusChangeListener(new FocusLogListener(this));
			// The star key is wired like a digit and appends its own text; pound, wired here too,
			// deletes instead.
			for (int id : new int[] { R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven,
					R.id.eight, R.id.nine, R.id.zero, R.id.star, R.id.pound })
				lockView.findViewById(id).setOnClickListener(this);
			lockView.findViewById(R.id.pound).setOnLongClickListener(new ClearInputLongClickListener(this));
			lockView.findViewById(R.id.forget_pass).setOnClickListener(new ResetPinClickListener(this));
		}
		if (lockedPackage != null) {
			((MainApplication) getApplication()).getImageLoader().displayImage(
					AppUtils.ICON_URI_PREFIX + lockedPackage, (ImageView) lockView.findViewById(R.id.app_icon));
			// A package the PackageManager can't find falls back to showing its package name.
			try {
				PackageManager pm = getPackageManager();
				((TextView) lockView.findViewById(R.id.app_name)).setText(pm.getApplicationInfo(lockedPackage, 0)
						.loadLabel(pm));
			} catch (PackageManager.NameNotFoundException e) {
				((TextView) lockView.findViewById(R.id.app_name)).setText(lockedPackage);
			}
		} else {
			countdownText = new TextView(this);
			lockView.addView(countdownText, 0);
			// CountdownTimerTask runs on the Timer's own thread, not the main thread, at once and
			// then every 1000 ms.
			startTime = System.currentTimeMillis();
			countdown = new Timer("countdown");
			countdown.schedule(new CountdownTimerTask(this), 0L, 1000L);
		}
		// The ad is added last, so it sits below the lock in the vertical layout, and it stays
		// GONE unless AdLoadedListener changes that.
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.ad_unit_id));
		adView.setVisibility(View.GONE);
		adView.setAdListener(new AdLoadedListener(this));
		lockView.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		// From API 26 apps may use only TYPE_APPLICATION_OVERLAY for such windows, so older
		// releases get TYPE_PHONE. Without FLAG_NOT_FOCUSABLE the window takes focus and key
		// input.
		windowManager.addView(lockView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT,
				Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
						: WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT));
		// The system does not recreate a killed lock by itself.
		return START_NOT_STICKY;
	}

	/** The PIN pad: digits and star are added, the pound key takes the last one back. */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pound) {
			// Example: 1234 and pound gives 123; pound on an empty entry leaves it empty.
			if (enteredPin.length() > 0)
				enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
		} else {
			enteredPin = enteredPin + ((TextView) v).getText();
		}
		// setText fires the PinTextWatcher attached in onStartCommand, so every key press reaches
		// it.
		pinView.setText(enteredPin);
	}

	/** Back on the lock that guards no package closes it at once. */
	void handleBackKey() {
		stopSelf();
	}

	private void stopCountdown() {
		// Cancelling before dropping the reference keeps a replaced or destroyed lock from leaving
		// its timer thread running.
		if (countdown != null)
			countdown.cancel();
		countdown = null;
		countdownText = null;
	}

	@Override
	public void onDestroy() {
		stopCountdown();
		if (lockView != null)
			new Handler().post(new LockViewCleanup(this));
		super.onDestroy();
	}
}

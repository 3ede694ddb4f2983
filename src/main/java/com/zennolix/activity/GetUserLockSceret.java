/*
 * Collects a new lock secret from the user, either as a PIN typed on an on-screen keypad or as a
 * drawn pattern. The boolean intent extra "lockType" picks the mode: true means PIN, false or
 * absent means pattern. Both modes share the hint text and the retry and continue buttons, which
 * start disabled and are handed, along with this activity, to the listeners built in onCreate. In
 * PIN mode, keypad presses go through onClick, which rewrites the passcode view, and that rewrite
 * fires the text watcher. Button labels, the hint and the entered codes survive recreation through
 * onSaveInstanceState and the restore branch of onCreate.
 */
package com.zennolix.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zennolix.operose.R;
import com.gc.materialdesign.views.ButtonFlat;
import com.lockpattern.view.LockPatternView_v14;

public class GetUserLockSceret extends BaseActivity implements View.OnClickListener {
	ButtonFlat retryButton, continueButton;
	TextView hintText, passcodeView;
	String patternCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean isPin = getIntent().getBooleanExtra("lockType", false);
		if (isPin) {
			setContentView(R.layout.user_pin_input);
			Animation mAnimation = AnimationUtils.loadAnimation(this,
					R.anim.text_animation);
			passcodeView = (TextView) findViewById(R.id.passcode);
			passcodeView.setCursorVisible(false);
			hintText = (TextView) findViewById(R.id.text_hint);
			retryButton = (ButtonFlat) findViewById(R.id.retry);
			continueButton = (ButtonFlat) findViewById(R.id.continue_pattern);
			continueButton.setEnabled(false);
			retryButton.setEnabled(false);
			// The restore keys, including the spelling "continue_patterm", must match those
			// written in onSaveInstanceState; a key that doesn't match comes back null from the
			// Bundle.
			if (savedInstanceState != null) {
				retryButton.setText(savedInstanceState.getString("retry"));
				hintText.setText(savedInstanceState.getString("hint"));
				continueButton.setText(savedInstanceState
						.getString("continue_patterm"));
				lockCode = savedInstanceState.getString("lockCode");
				savedLockCode = savedInstanceState.getString("savedLockCode");
				tempLockCode = savedInstanceState.getString("tempLockCode");
				if (savedLockCode != null) {
					passcodeView.setText(savedLockCode);
					// The buttons come back enabled only for a saved code of four or more
					// characters, so "1234" enables them and "123" leaves them off; the
					// "btn_enable" flag saved in PIN mode is not read here.
					if (savedLockCode.length() > 3) {
						continueButton.setEnabled(true);
						retryButton.setEnabled(true);

					}

				}
			}

			retryButton.setOnClickListener(new ClearPinClickListener(this,
					mAnimation));
			continueButton.setOnClickListener(new ConfirmPinClickListener(this,
					mAnimation));

			passcodeView.addTextChangedListener(new PinChangeTextWatcher(this,
					mAnimation));
			findViewById(R.id.one).setOnClickListener(this);
			findViewById(R.id.two).setOnClickListener(this);
			findViewById(R.id.three).setOnClickListener(this);
			findViewById(R.id.four).setOnClickListener(this);
			findViewById(R.id.five).setOnClickListener(this);
			findViewById(R.id.six).setOnClickListener(this);
			findViewById(R.id.seven).setOnClickListener(this);
			findViewById(R.id.eight).setOnClickListener(this);
			findViewById(R.id.nine).setOnClickListener(this);
			// Star is wired to onClick but has no case there, so pressing it writes the current
			// text back unchanged.
			findViewById(R.id.star).setOnClickListener(this);
			findViewById(R.id.pound).setOnClickListener(this);
			findViewById(R.id.zero).setOnClickListener(this);
		} else {
			setContentView(R.layout.user_pattern_input);
			Animation mAnimation = AnimationUtils.loadAnimation(this,
					R.anim.text_animation);
			LockPatternView_v14 lock = (LockPatternView_v14) findViewById(R.id.lock);
			hintText = (TextView) findViewById(R.id.text_hint);
			retryButton = (ButtonFlat) findViewById(R.id.retry);
			continueButton = (ButtonFlat) findViewById(R.id.continue_pattern);
			continueButton.setEnabled(false);
			retryButton.setEnabled(false);
			if (savedInstanceState != null) {
				retryButton.setText(savedInstanceState.getString("retry"));
				hintText.setText(savedInstanceState.getString("hint"));
				continueButton.setText(savedInstanceState
						.getString("continue_patterm"));
				patternCode = savedInstanceState.getString("patternCode");
				// Unlike PIN mode, pattern mode restores button state from the saved flag rather
				// than from a code length.
				if (savedInstanceState.getBoolean("btn_enable")) {
					continueButton.setEnabled(true);
					retryButton.setEnabled(true);
				}

			}

			lock.setOnPatternListener(new PatternInputListener(this, mAnimation,
					lock));
			retryButton.setOnClickListener(new ResetPatternClickListener(this,
					lock, mAnimation));
			continueButton.setOnClickListener(new ConfirmPatternClickListener(
					this, lock, mAnimation));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("retry", retryButton.getText().toString());
		outState.putString("hint", hintText.getText().toString());
		outState.putString("continue_patterm", continueButton.getText()
				.toString());
		// The mode is read again from the intent rather than stored, and it matches onCreate's
		// choice because a recreated activity gets the same intent back.
		boolean isPin = getIntent().getBooleanExtra("lockType", false);
		if (!isPin) {
			outState.putString("patternCode", patternCode);
			outState.putBoolean("btn_enable", retryButton.isEnabled());
		} else {
			outState.putString("lockCode", lockCode);
			outState.putString("savedLockCode", savedLockCode);
			outState.putString("tempLockCode", tempLockCode);
			outState.putBoolean("btn_enable", retryButton.isEnabled());
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Brings up input for the PIN field.
	 */
	void showKeyBoard() {
		// Usable only in PIN mode, since passcodeView is assigned only in that branch of onCreate.
		passcodeView.requestFocus();
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(passcodeView,
				InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * These fields are package-private, so other classes in the package, such as the listeners
	 * given this activity, can read and set them; every keypad press overwrites lockCode.
	 */
	String lockCode, tempLockCode, savedLockCode;

	@Override
	public void onClick(View v) {
		// Starting from the displayed text rather than the field keeps the code in step with any
		// change made directly to the view.
		lockCode = passcodeView.getText().toString();
		switch (v.getId()) {
		case R.id.one:
			lockCode = lockCode + "1";
			break;
		case R.id.two:
			lockCode = lockCode + "2";
			break;
		case R.id.three:
			lockCode = lockCode + "3";
			break;
		case R.id.four:
			lockCode = lockCode + "4";
			break;
		case R.id.five:
			lockCode = lockCode + "5";
			break;
		case R.id.six:
			lockCode = lockCode + "6";
			break;
		case R.id.seven:
			lockCode = lockCode + "7";
			break;
		case R.id.eight:
			lockCode = lockCode + "8";
			break;
		case R.id.nine:
			lockCode = lockCode + "9";
			break;
		case R.id.zero:
			lockCode = lockCode + "0";
			break;
		// Pound works as backspace: "123" becomes "12", and an empty code stays empty.
		case R.id.pound:
			if (lockCode.length() > 0) {
				lockCode = lockCode.substring(0, lockCode.length() - 1);
			}
			break;
		}
		// This setText fires the PinChangeTextWatcher added in onCreate, so every keypad press
		// reaches it.
		passcodeView.setText(lockCode);
	}

}

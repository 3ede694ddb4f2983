package com.zennolix.activity;

import android.os.Handler;
import android.view.animation.Animation;

import com.lockpattern.view.LockPatternView;
import com.lockpattern.view.LockPatternView_v14;
import com.lockpattern.view.OnPatternListener;

import java.util.List;

/**
 * Two-step pattern entry: the first drawing is recorded in patternCode, and the second must match
 * it.
 */
final class PatternInputListener implements OnPatternListener {

	final GetUserLockSceret resetScreen;
	private final LockPatternView_v14 patternView;
	private final Animation shakeAnimation;

	PatternInputListener(GetUserLockSceret rs, Animation sa, LockPatternView_v14 pv) {
		this.resetScreen = rs;
		this.shakeAnimation = sa;
		this.patternView = pv;
	}

	@Override
	public final void onPatternStart() {
		resetScreen.hintText.setText("Release fingure when done");
	}

	@Override
	public final void onPatternCleared() {}

	@Override
	public final void onPatternCellAdded(List pattern) {}

	@Override
	public final void onPatternDetected(List pattern) {
		// The length check applies only to the first drawing, not to the confirmation
		if (pattern.size() < 4  && resetScreen.patternCode == null) {
			resetScreen.hintText.setText("Please draw at least 4 points");
			resetScreen.hintText.startAnimation(shakeAnimation);
			patternView.clearPattern();
		} else {
			String patternString = null;
			// The string is built from cell ids in drawing order, so the same shape drawn in
			// another order does not match.
			for (Object object : pattern) {
				LockPatternView.Cell cell = (LockPatternView.Cell) object;
				patternString = patternString + cell.getId();
			}
			if (resetScreen.patternCode != null) {
				if (resetScreen.patternCode.equals(patternString)) {
					resetScreen.continueButton.setText("Confirm");
					// Input is disabled after a match, so the confirmed pattern cannot be redrawn
					// over.
					patternView.disableInput();
					resetScreen.hintText
							.setText("Your new unlock pattern. Click confirm");
					resetScreen.hintText.startAnimation(shakeAnimation);
					resetScreen.retryButton.setEnabled(true);
					resetScreen.continueButton.setEnabled(true);
				} else {
					resetScreen.hintText.setText("Try again");
					resetScreen.hintText.startAnimation(shakeAnimation);
					// Clears the drawing after 1.5 s so the message can be read first. patternCode
					// is kept.
					new Handler().postDelayed(new ClearPatternTask(this,
							patternView), 1500);
				}
			} else {
				resetScreen.hintText.setText("Pattern recorded");
				resetScreen.hintText.startAnimation(shakeAnimation);
				resetScreen.patternCode = patternString;
				resetScreen.retryButton.setEnabled(true);
				resetScreen.continueButton.setEnabled(true);
			}
		}
	}
}

/*
 * Drives drawing and confirming a lock pattern on GetUserLockSceret. The first drawing is turned
 * into a string and kept in host.patternCode. The next drawing is compared with it: a match
 * disables input and enables Confirm, and a mismatch shows Try again. The hint text, the buttons
 * and the stored code all live on host.
 */
package com.zennolix.activity;

import android.os.Handler;
import android.view.animation.Animation;

import com.lockpattern.view.LockPatternView;
import com.lockpattern.view.LockPatternView_v14;
import com.lockpattern.view.OnPatternListener;

import java.util.List;

final class PatternInputListener implements OnPatternListener {

	final GetUserLockSceret host;
	private final LockPatternView_v14 patternView;
	private final Animation shakeAnimation;

	PatternInputListener(GetUserLockSceret host, Animation sa, LockPatternView_v14 pv) {
		this.host = host;
		this.shakeAnimation = sa;
		this.patternView = pv;
	}

	@Override
	public final void onPatternStart() {
		host.hintText.setText("Release fingure when done");
	}

	@Override
	public final void onPatternCleared() {}

	@Override
	public final void onPatternCellAdded(List pattern) {}

	@Override
	public final void onPatternDetected(List pattern) {
		// The length check applies only to the first drawing, not to the confirmation
		if (pattern.size() < 4  && host.patternCode == null) {
			host.hintText.setText("Please draw at least 4 points");
			host.hintText.startAnimation(shakeAnimation);
			patternView.clearPattern();
		} else {
			String patternString = null;
			// Cell ids are appended in drawing order, so the same cells drawn in a different order
			// give a different string.
			for (Object object : pattern) {
				LockPatternView.Cell cell = (LockPatternView.Cell) object;
				patternString = patternString + cell.getId();
			}
			if (host.patternCode != null) {
				if (host.patternCode.equals(patternString)) {
					host.continueButton.setText("Confirm");
					// Input is turned off after a match, which leaves retryButton and
					// continueButton as the only ways to go on.
					patternView.disableInput();
					host.hintText
							.setText("Your new unlock pattern. Click confirm");
					host.hintText.startAnimation(shakeAnimation);
					host.retryButton.setEnabled(true);
					host.continueButton.setEnabled(true);
				} else {
					host.hintText.setText("Try again");
					host.hintText.startAnimation(shakeAnimation);
					// new Handler() is bound to the current thread's Looper, so the delayed task
					// runs on this thread 1.5 s later. patternCode is kept, so the next drawing is
					// compared again.
					new Handler().postDelayed(new ClearPatternTask(this,
							patternView), 1500);
				}
			} else {
				host.hintText.setText("Pattern recorded");
				host.hintText.startAnimation(shakeAnimation);
				// From here on host.patternCode is non-null, so the next detected drawing takes
				// the confirmation branch.
				host.patternCode = patternString;
				host.retryButton.setEnabled(true);
				host.continueButton.setEnabled(true);
			}
		}
	}
}

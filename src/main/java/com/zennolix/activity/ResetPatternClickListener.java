/*
 * Resets pattern setup to its first stage. The drawing is cleared, input is re-enabled and the
 * stored first pattern is dropped. The button label goes back to "Continue", which the confirm
 * listener reads to choose its first-stage branch.
 */
package com.zennolix.activity;

import android.view.View;
import android.view.animation.Animation;

import com.lockpattern.view.LockPatternView_v14;

final class ResetPatternClickListener implements View.OnClickListener {

	final GetUserLockSceret host;
	private final LockPatternView_v14 patternView;
	private final Animation fadeAnimation;
	
	ResetPatternClickListener(final GetUserLockSceret host, final LockPatternView_v14 patternView, final Animation fadeAnimation) {
		this.host = host;
		this.patternView = patternView;
		this.fadeAnimation = fadeAnimation;
	}

	@Override
	public final void onClick(final View v) {
		patternView.clearPattern();
		host.retryButton.setEnabled(false);
		host.continueButton.setEnabled(false);
		host.hintText.setText("Draw an unlock pattern");
		host.hintText.startAnimation(fadeAnimation);
		patternView.enableInput();
		host.patternCode = null;
		host.continueButton.setText("Continue");
	}
}

/*
 * Handles the continue/confirm button of pattern setup as a two-step flow keyed on the button
 * label. The first click asks the user to draw the pattern again. A click while the label reads
 * "confirm", in any case, stores the pattern and leaves the screen.
 */
package com.zennolix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.zennolix.util.AppUtils;
import com.lockpattern.view.LockPatternView_v14;

final class ConfirmPatternClickListener implements View.OnClickListener {

	final GetUserLockSceret host;
	private final LockPatternView_v14 patternView;
	private final Animation animation;
	
	ConfirmPatternClickListener(final GetUserLockSceret host, final LockPatternView_v14 patternView, final Animation animation) {
		this.host = host;
		this.patternView = patternView;
		this.animation = animation;
	}

	@Override
	public final void onClick(final View v) {
		if (host.continueButton.getText().toString().equalsIgnoreCase("confirm")) {
			// Only a SHA-1 hash of the pattern is stored, and the unlock listener compares the
			// hash of each drawn pattern against it.
			AppUtils.saveSharedPreferences("patterncode",
					AppUtils.SHA1(host.patternCode), host);
			host.setResult(Activity.RESULT_OK);
			// finish() only schedules the close, so the preference write and the next activity
			// below still run.
			host.finish();
			AppUtils.saveSharedPreferences("locktype", "pattern", host);
			if (!host.getIntent().getBooleanExtra("fromsetting", false))
				host.startActivity(new Intent(host, GetUserEmailID.class));
			else
				Toast.makeText(host.getApplicationContext(),
						"Pattern changed successfully", Toast.LENGTH_LONG)
						.show();
		} else {
			// Clearing the view lets the second drawing be captured from an empty grid.
			patternView.clearPattern();
			host.retryButton.setEnabled(false);
			host.continueButton.setEnabled(false);
			host.hintText.setText("Draw pattern again to confirm");
			host.hintText.startAnimation(animation);
		}
	}
}

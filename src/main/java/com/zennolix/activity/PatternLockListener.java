/*
 * Checks patterns drawn on the lock screen. The cell ids are joined into a string whose SHA-1 hash
 * is compared with the stored "patterncode". A match closes the screen after 200 ms and opens the
 * next screen chosen from the launching intent. A mismatch counts a failed attempt, marks the
 * pattern wrong and clears it 400 ms later.
 */
package com.zennolix.activity;

import android.content.Intent;

import com.zennolix.util.AppUtils;
import com.lockpattern.view.LockPatternView;
import com.lockpattern.view.LockPatternView_v14;
import com.lockpattern.view.DisplayMode;
import com.lockpattern.view.OnPatternListener;

import java.util.List;

final class PatternLockListener implements OnPatternListener {
	final LockScreenActivity activity;
	private final LockPatternView_v14 patternView;
	
	PatternLockListener(final LockScreenActivity a, final LockPatternView_v14 patternView) {
		activity = a;
		this.patternView = patternView;
	}

	@Override
	public final void onPatternCellAdded(final List pattern) {
	}

	@Override
	public final void onPatternCleared() {
	}

	@Override
	public final void onPatternDetected(final List pattern) {
		final String code = AppUtils.getSavedSharedPreferences("patterncode",
				activity);
		// Starts from null, so the built string begins with "null"
		String pin = null;
		for (final LockPatternView.Cell cell : (List<LockPatternView.Cell>) pattern)
			pin += cell.getId();
		// Patterns of fewer than four cells are ignored entirely: no check, no failed attempt and
		// no wrong display.
		if (pattern.size() >= 4)
			if (AppUtils.SHA1(pin).equals(code)) {
				patternView.postDelayed(new FinishPatternLockRunnable(this), 200L);
				// Routing order: "appopen" opens the main screen, a view action opens ClearData
				// and "fromservice" opens the main screen; otherwise the screen just closes.
				if (activity.getIntent().getBooleanExtra("appopen", false))
					activity.startActivity(new Intent(activity,
							MainActivity.class));
				else if (activity.getIntent() != null
						&& activity.getIntent().getAction() != null
						&& activity.getIntent().getAction()
								.equals(Intent.ACTION_VIEW))
					activity.startActivity(new Intent(activity, ClearData.class));
				else if (activity.getIntent() != null
						&& activity.getIntent().getBooleanExtra(
								"fromservice", false))
					activity.startActivity(new Intent(activity,
							MainActivity.class));
			} else {
				// The check runs before the increment. Starting from 0, the fifth wrong pattern
				// (count already 4) opens the reset screen, and so does every later one.
				if (activity.failedAttempts >= 4)
					activity.startActivity(new Intent(activity,
							ResetLockCode.class));
				activity.failedAttempts++;
				patternView.setDisplayMode(DisplayMode.Wrong);
				patternView.postDelayed(new ClearPatternDelayRunnable(this, patternView), 400L);
			}
	}

	@Override
	public final void onPatternStart() {
	}
}

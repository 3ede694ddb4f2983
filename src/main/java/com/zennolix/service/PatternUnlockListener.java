/*
 * Checks a finished pattern against the hash saved under "patterncode" in the app's shared
 * preferences. A match sets the static unlocked flag and stops the service. A miss counts a failed
 * attempt, switches the view to the wrong mode, and clears it 400 ms later through
 * PatternResetTask. Once enough misses build up and reset is allowed, it also opens ResetLockCode
 * and stops the service.
 */
package com.zennolix.service;

import android.content.Intent;

import com.zennolix.activity.ResetLockCode;
import com.zennolix.util.AppUtils;
import com.lockpattern.view.DisplayMode;
import com.lockpattern.view.LockPatternView;
import com.lockpattern.view.LockPatternView_v14;
import com.lockpattern.view.OnPatternListener;

import java.util.List;

final class PatternUnlockListener implements OnPatternListener {
	private final LockPatternView_v14 patternView;

	final LockService service;

	PatternUnlockListener(LockService service, LockPatternView_v14 patternView) {
		this.service = service;
		this.patternView = patternView;
	}

	@Override
	public final void onPatternCellAdded(List pattern) {}

	@Override
	public final void onPatternCleared() {}

	@Override
	public final void onPatternDetected(List pattern) {
		final String patternCode = AppUtils.getSavedSharedPreferences("patterncode", service);

		String patternString = null;

		// Appends each cell id in the order drawn, so the same cells drawn in another order build
		// a different string.
		for (LockPatternView.Cell cell : (List<LockPatternView.Cell>) pattern) {
			patternString += cell.getId();
		}

		// Patterns of fewer than four cells are ignored completely: there is no check, no failed
		// attempt and no wrong display.
		if (pattern.size() >= 4) {

			if (AppUtils.SHA1(patternString).equals(patternCode)) {

				LockService.unlocked = true;
				service.stopSelf();
			}
			else {
				// The count is tested before it is raised. If failedAttempts starts at 0, the
				// first three misses raise it to 3, and the fourth opens the reset screen with pin
				// set to false and the locked package.
				if (service.failedAttempts >= 3 && !service.resetDisabled) {
					service.startActivity(new Intent(service, ResetLockCode.class).addFlags(
							Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("pin", false).putExtra("pkg",
							service.lockedPackage));
					service.stopSelf();
				}

				service.failedAttempts++;
				patternView.setDisplayMode(DisplayMode.Wrong);
				patternView.postDelayed(new PatternResetTask(this, patternView), 400);

			}
		}
	}

	@Override
	public final void onPatternStart() {}
}

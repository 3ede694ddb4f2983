/*
 * Clears the pattern drawn on a lock pattern view when run. The pattern lock listener posts it
 * with a delay after a wrong attempt.
 */
package com.zennolix.activity;

import com.lockpattern.view.LockPatternView_v14;

final class ClearPatternDelayRunnable implements Runnable {

	final PatternLockListener host;
	private final LockPatternView_v14 patternView;
	
	ClearPatternDelayRunnable(final PatternLockListener host, final LockPatternView_v14 patternView) {
		this.host = host;
		this.patternView = patternView;
	}

	@Override
	public final void run() {
		patternView.clearPattern();
	}
}

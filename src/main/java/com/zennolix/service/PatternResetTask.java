/*
 * Clears the pattern view. It is posted 400 ms after a wrong pattern, so the wrong-mode display
 * shows briefly first.
 */
package com.zennolix.service;

import com.lockpattern.view.LockPatternView_v14;

final class PatternResetTask implements Runnable {
	private final LockPatternView_v14 patternView;

	final PatternUnlockListener listener;

	PatternResetTask(PatternUnlockListener listener, LockPatternView_v14 patternView) {
		this.listener = listener;
		this.patternView = patternView;
	}

	@Override
	public final void run() {
		patternView.clearPattern();
	}
}

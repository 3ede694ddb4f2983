/*
 * Clears the drawn pattern on the given lock pattern view when run, so it can be posted to the
 * view's queue to run later.
 */
package com.zennolix.activity;

import com.lockpattern.view.LockPatternView_v14;

final class ClearPatternTask implements Runnable {

	final PatternInputListener host;
	private final LockPatternView_v14 patternView;
	
	ClearPatternTask(final PatternInputListener host, final LockPatternView_v14 patternView) {
		this.host = host;
		this.patternView = patternView;
	}

	@Override
	public final void run() {
		patternView.clearPattern();
	}
}

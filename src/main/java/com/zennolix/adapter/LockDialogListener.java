/*
 * Handed to g by AppLockClickListener after a lock; it keeps that listener, and its click does
 * nothing.
 */
package com.zennolix.adapter;

import android.view.View;

final class LockDialogListener implements View.OnClickListener {
	final AppLockClickListener parentListener;

	LockDialogListener(AppLockClickListener appLockClickListener) {
		this.parentListener = appLockClickListener;
	}

	@Override
	public final void onClick(View v) {

		
	}
}

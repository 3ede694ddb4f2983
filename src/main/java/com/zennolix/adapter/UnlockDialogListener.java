/*
 * Handed to g by AppLockClickListener after an unlock; it keeps that listener, and its click does
 * nothing.
 */
package com.zennolix.adapter;

import android.view.View;

final class UnlockDialogListener implements View.OnClickListener {
	final AppLockClickListener parentListener;

	UnlockDialogListener(AppLockClickListener appLockClickListener) {
		this.parentListener = appLockClickListener;
	}

	@Override
	public final void onClick(View v) {
	}
}

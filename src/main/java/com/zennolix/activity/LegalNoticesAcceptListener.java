/*
 * Closes the legal notices dialog from its accept button and clears About's noticesOpen flag, so
 * the notices can be opened again.
 */
package com.zennolix.activity;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

final class LegalNoticesAcceptListener implements View.OnClickListener {

	final LegalNoticesClickListener listener;
	private final Dialog dialog;

	LegalNoticesAcceptListener(LegalNoticesClickListener lncl, Dialog md) {
		this.listener = lncl;
		this.dialog = md;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
		listener.about.noticesOpen = false;
	}
}

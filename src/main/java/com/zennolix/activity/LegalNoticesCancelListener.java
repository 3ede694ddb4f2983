/*
 * Closes the legal notices dialog from its cancel button and clears About's noticesOpen flag, so
 * the notices can be opened again.
 */
package com.zennolix.activity;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

final class LegalNoticesCancelListener implements View.OnClickListener {

	final LegalNoticesClickListener listener;
	private final Dialog dialog;

	LegalNoticesCancelListener(LegalNoticesClickListener lncl, Dialog md) {
		this.listener = lncl;
		this.dialog = md;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
		listener.about.noticesOpen = false;
	}

}

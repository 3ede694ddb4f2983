package com.zennolix.activity;

import android.view.View;

import com.gc.materialdesign.b.a_2;

final class LegalNoticesCancelListener implements View.OnClickListener {

	final LegalNoticesClickListener listener;
	private final a_2 dialog;

	LegalNoticesCancelListener(LegalNoticesClickListener lncl, a_2 md) {
		this.listener = lncl;
		this.dialog = md;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
		// Same as accept: clearing the flag lets the notices open again.
		listener.about.enabled = false;
	}

}

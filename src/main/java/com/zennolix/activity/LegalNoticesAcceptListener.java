package com.zennolix.activity;

import android.view.View;

import com.gc.materialdesign.b.a_2;

final class LegalNoticesAcceptListener implements View.OnClickListener {

	final LegalNoticesClickListener listener;
	private final a_2 dialog;

	LegalNoticesAcceptListener(LegalNoticesClickListener lncl, a_2 md) {
		this.listener = lncl;
		this.dialog = md;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
		// Resetting the flag lets the next tap open the notices again.
		listener.about.enabled = false;
	}
}

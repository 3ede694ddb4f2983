/*
 * Sends a system-wide broadcast with a fixed action and an "extra" string of "test" whenever the
 * view is clicked.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.view.View;

final class SendTestBroadcastClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	SendTestBroadcastClickListener(final MainActivity a) {
		activity = a;
	}
	
	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent("andro.jf.broadcast");
		intent.putExtra("extra", "test");
		activity.sendBroadcast(intent);
	}
}

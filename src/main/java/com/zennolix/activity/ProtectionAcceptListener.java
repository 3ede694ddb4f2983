/*
 * Click listener that sends the user to the store listing of one fixed package.
 */
package com.zennolix.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Get Protection": opens the store page of the advance lock protector, or its web page when no
 * store app is installed.
 */
final class ProtectionAcceptListener implements View.OnClickListener {

	final MainActivity activity;

	ProtectionAcceptListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// Only a store app handles the market: scheme. Without one, startActivity throws
		// ActivityNotFoundException and the same listing opens over https, usually in a browser.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.lockadvance.operose")));
		} catch (ActivityNotFoundException anf) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.lockadvance.operose")));
		}
	}
}

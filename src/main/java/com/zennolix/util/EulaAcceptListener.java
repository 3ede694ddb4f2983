/*
 * Accept button handler for the agreement dialog. It stores true under the version-specific key
 * and then closes the dialog.
 */
package com.zennolix.util;

import android.content.SharedPreferences;
import android.view.View;

final class EulaAcceptListener implements View.OnClickListener {

	private final String eulaKey;

	private final com.gc.materialdesign.widgets.Dialog dialog;

	@SuppressWarnings("unused")
	final EulaDialog owner;

	private final SharedPreferences prefs;

	EulaAcceptListener(EulaDialog owner, SharedPreferences prefs, String eulaKey,
			com.gc.materialdesign.widgets.Dialog dialog) {
		this.owner = owner;
		this.prefs = prefs;
		this.eulaKey = eulaKey;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {

		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(eulaKey, true);
		// commit writes synchronously, so the accepted flag is saved before the dialog is
		// dismissed.
		editor.commit();
		dialog.cancel();
	}
}

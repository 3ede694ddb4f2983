/*
 * Ends the welcome screen's wait when a broadcast arrives: it dismisses the progress dialog and,
 * once the "bmpsaved" flag is set, replaces the welcome screen with MainActivity.
 */
package com.zennolix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennolix.util.AppUtils;

final class DismissDialogReceiver extends BroadcastReceiver {

	final WelcomeScreen welcomeScreen;

	DismissDialogReceiver(WelcomeScreen ws) {
		this.welcomeScreen = ws;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Nothing happens unless the dialog exists and is showing, so a repeated broadcast has no
		// effect.
		if (welcomeScreen.progressDialog != null && welcomeScreen.progressDialog.isShowing()) {
			welcomeScreen.progressDialog.dismiss();
			// If the flag is still false, the dialog goes away but the user stays on the welcome
			// screen.
			if (AppUtils.getBooleanSavedSharedPreferences("bmpsaved",
					context)) {
				welcomeScreen.finish();
				welcomeScreen.startActivity(new Intent(context,
						MainActivity.class).addFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
		}
	}

}

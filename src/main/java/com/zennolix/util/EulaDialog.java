/*
 * Shows the agreement dialog once per app version. It keeps a flag in default shared preferences
 * under a key built from the version code. Accept, through EulaAcceptListener, saves that flag;
 * Cancel, through EulaCancelListener, finishes the activity.
 */
package com.zennolix.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.zennolix.operose.R;

public final class EulaDialog {

	private String eulaKeyPrefix = "eula_";
	Activity activity;

	public EulaDialog(Activity context) {
		this.activity = context;
	}

	private PackageInfo getPackageInfo() {
		// Stays null if the package manager cannot find this package; the error is only printed.
		PackageInfo pi = null;
		try {
			pi = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
					PackageManager.GET_ACTIVITIES);
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();

		}
		return pi;
	}

	public void show() {
		PackageInfo versionInfo = getPackageInfo();

		// the eulaKey changes every time you increment the version number in the AndroidManifest.xml
		final String eulaKey = eulaKeyPrefix + versionInfo.versionCode;
		final SharedPreferences prefs;
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		boolean hasBeenShown = prefs.getBoolean(eulaKey, false);
		if (hasBeenShown == false) {
			String appTitle = activity.getString(R.string.app_name) + " v"
					+ versionInfo.versionName;
			String updates = activity.getString(R.string.updates);
			// The updates text comes first, then a blank line, then the agreement text.
			String eula = updates + "\n\n" + activity.getString(R.string.eula);
			final com.gc.materialdesign.widgets.Dialog dialog = new com.gc.materialdesign.widgets.Dialog(activity,
					appTitle, eula);
			dialog.setOnAcceptButtonClickListener(new EulaAcceptListener(this, prefs, eulaKey,
					dialog));

			dialog.setOnCancelButtonClickListener(new EulaCancelListener(this));
			dialog.addCancelButton("Cancel");
			dialog.show();
			dialog.getButtonAccept().setText("Accept");

		}

	}

}

/*
 * Adds the chosen package to the stored lock list when the done button is tapped, then closes the
 * add-package screen.
 */
package com.zennolix.activity;

import android.view.View;

import com.zennolix.util.AppUtils;

final class AddPackageDoneClickListener implements View.OnClickListener {

	final AddNewPackage addPackageScreen;
	private final String packageName;

	AddPackageDoneClickListener(AddNewPackage anp, String pkg) {
		this.addPackageScreen = anp;
		this.packageName = pkg;
	}

	@Override
	public final void onClick(View v) {
		// An empty package name closes the screen and leaves the stored list as it was.
		if (packageName.equals("")) {
			addPackageScreen.finish();
		} else {
			// Locked packages are stored as one "-" separated string
			String pack = AppUtils.getSavedSharedPreferences("package",
					addPackageScreen);
			// Example: stored "a.b" plus "c.d" gives "a.b-c.d", and an empty list gives just
			// "c.d". There is no duplicate check, so a package already in the list is added again.
			pack = pack.equals("") ? packageName : (pack + "-" + packageName);
			AppUtils.saveSharedPreferences("package", pack,
					addPackageScreen);
			addPackageScreen.finish();
		}
	}
}

/*
 * Closes the add-package screen when its cancel button is tapped, and writes no package to
 * preferences.
 */
package com.zennolix.activity;

import android.view.View;

final class AddPackageCancelClickListener implements View.OnClickListener {

	final AddNewPackage addPackageScreen;

	AddPackageCancelClickListener(AddNewPackage anp) {
		this.addPackageScreen = anp;
	}

	@Override
	public final void onClick(View v) {
		addPackageScreen.finish();
	}

}

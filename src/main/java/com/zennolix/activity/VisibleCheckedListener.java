/*
 * Stores each change of the visibility switch on the settings screen in the "isvisible" boolean
 * preference.
 */
package com.zennolix.activity;

import com.zennolix.util.AppUtils;
import com.gc.materialdesign.views.d;

final class VisibleCheckedListener implements d {

	final AppSetings appSettings;

	VisibleCheckedListener(AppSetings as) {
		this.appSettings = as;
	}

	@Override
	public final void onCheckedChanged(boolean isChecked) {
		AppUtils.saveSharedPreferences("isvisible", isChecked, appSettings);
	}

}

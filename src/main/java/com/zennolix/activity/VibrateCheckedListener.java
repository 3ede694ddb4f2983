/*
 * Logs each change of the vibrate switch and stores the new state in the "isvibrate" boolean
 * preference, so the setting is kept.
 */
package com.zennolix.activity;

import android.util.Log;

import com.zennolix.util.AppUtils;
import com.gc.materialdesign.views.d;

final class VibrateCheckedListener implements d {

	final AppSetings appSettings;

	VibrateCheckedListener(AppSetings as) {
		this.appSettings = as;
	}

	@Override
	public final void onCheckedChanged(boolean isChecked) {
		Log.v("onCheckedChanged", "onCheckedChanged");
		AppUtils.saveSharedPreferences("isvibrate", isChecked, appSettings);
	}

}

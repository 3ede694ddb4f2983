/*
 * Writes the settings switch's new checked state to the "ask_to_lock_new_app" preference on every
 * change, so the choice is kept between launches.
 */
package com.zennolix.activity;

import com.zennolix.util.AppUtils;
import com.gc.materialdesign.views.d;

final class AskToLockNewAppCheckedListener implements d {

	final AppSetings appSettings;

	AskToLockNewAppCheckedListener(AppSetings as) {
		this.appSettings = as;
	}

	@Override
	public final void onCheckedChanged(boolean isChecked) {
		AppUtils.saveSharedPreferences("ask_to_lock_new_app",
				isChecked, appSettings);
	}

}

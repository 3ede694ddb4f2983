/*
 * Writes each change of the brief-exit switch on the settings screen to the "is_brief_exit"
 * boolean preference as the change happens.
 */
package com.zennolix.activity;

import com.zennolix.util.AppUtils;
import com.gc.materialdesign.views.d;

final class BriefExitCheckedListener implements d {

	final AppSetings appSettings;

	BriefExitCheckedListener(AppSetings as) {
		this.appSettings = as;
	}

	@Override
	public final void onCheckedChanged(boolean isChecked) {
		AppUtils.saveSharedPreferences("is_brief_exit", isChecked,
				appSettings);
	}

}

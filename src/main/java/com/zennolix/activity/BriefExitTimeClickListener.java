/*
 * Click listener for an AppSetings screen that hands the whole screen, not just the clicked view,
 * to the static showBriefExitTimeDialog.
 */
package com.zennolix.activity;

import android.view.View;

final class BriefExitTimeClickListener implements View.OnClickListener {

	final AppSetings appSettings;

	BriefExitTimeClickListener(AppSetings as) {
		this.appSettings = as;
	}

	@Override
	public final void onClick(View v) {
		// Opens the brief exit time choices held in appSettings.timeOptions.
		AppSetings.showBriefExitTimeDialog(appSettings, appSettings.timeOptions);
	}

}

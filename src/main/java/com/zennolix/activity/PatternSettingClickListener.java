/*
 * Handles a tap on the pattern option in settings. With no stored pattern it starts pattern setup
 * with request code 1; otherwise it saves "pattern" as the lock type.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.view.View;

import com.zennolix.util.AppUtils;

final class PatternSettingClickListener implements View.OnClickListener {

	final AppSetings appSettings;

	PatternSettingClickListener(AppSetings as) {
		this.appSettings = as;
	}
	

	@Override
	public final void onClick(View v) {
		if (AppUtils.getSavedSharedPreferences("patterncode", appSettings)
				.equals("")) {
			// No pattern yet: ask the user to draw one first
			if (appSettings.patternRadio.isChecked()) {
				appSettings.lockType = "pattern";
				appSettings.startActivityForResult(new Intent(appSettings,
						GetUserLockSceret.class)
						.putExtra("lockType", false)
						.putExtra("fromsetting", true),
						1);
			}
		} else {
			AppUtils.saveSharedPreferences("locktype",
					"pattern", appSettings);
		}
	}

}

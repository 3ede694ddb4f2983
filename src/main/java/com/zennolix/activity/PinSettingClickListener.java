/*
 * Handles a tap on the PIN option in settings. With no stored PIN it starts PIN setup with request
 * code 1; otherwise it saves "pin" as the lock type.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.view.View;

import com.zennolix.util.AppUtils;

final class PinSettingClickListener implements View.OnClickListener {

	final AppSetings appSettings;

	PinSettingClickListener(AppSetings as) {
		this.appSettings = as;
	}
	

	@Override
	public final void onClick(View v) {
		if (AppUtils.getSavedSharedPreferences("pincode", appSettings)
				.equals("")) {
			// No PIN yet: ask the user to set one first
			if (appSettings.pinRadio.isChecked()) {
				appSettings.lockType = "pin";
				appSettings.startActivityForResult(new Intent(appSettings,
						GetUserLockSceret.class)
						.putExtra("lockType", true)
						.putExtra("fromsetting", true),
						1);
			}
		} else {
			AppUtils.saveSharedPreferences("locktype", "pin",
					appSettings);
		}
	}

}

/*
 * Opens the HideAppIcon screen whenever the settings switch changes. The new checked state is
 * neither passed along nor saved here.
 */
package com.zennolix.activity;

import android.content.Intent;

import com.gc.materialdesign.views.d;

final class HideAppIconCheckedListener implements d {

	final AppSetings appSettings;

	HideAppIconCheckedListener(AppSetings as) {
		appSettings = as;
	}

	@Override
	public final void onCheckedChanged(boolean isChecked) {
		appSettings.startActivity(new Intent(appSettings, HideAppIcon.class));
	}

}

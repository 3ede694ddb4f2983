/*
 * Starts GetUserLockSceret to change the PIN from settings. It sends lockType true, as
 * PinSettingClickListener does, and request code 2 rather than 1, so this result is kept apart
 * from first setup.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.view.View;

final class ChangePinClickListener implements View.OnClickListener {

	final AppSetings appSettings;

	ChangePinClickListener(AppSetings as) {
		this.appSettings = as;
	}
	

	@Override
	public final void onClick(View v) {
		appSettings.startActivityForResult(
				new Intent(appSettings, GetUserLockSceret.class)
						.putExtra("lockType", true).putExtra("fromsetting",
								true), 2);
	}

}

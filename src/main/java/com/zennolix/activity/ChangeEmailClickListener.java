/*
 * Opens GetUserEmailID with the "fromSetting" extra set to true, marking the launch as one that
 * comes from the settings screen.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.view.View;

final class ChangeEmailClickListener implements View.OnClickListener {

	final AppSetings appSettings;

	ChangeEmailClickListener(AppSetings as) {
		this.appSettings = as;
	}

	@Override
	public final void onClick(View view) {
		appSettings.startActivity(new Intent(appSettings,
				GetUserEmailID.class).putExtra("fromSetting", true));
	}

}

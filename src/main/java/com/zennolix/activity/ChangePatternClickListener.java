/*
 * Starts GetUserLockSceret to change the pattern from settings. It sends lockType false, as
 * PatternSettingClickListener does, and request code 2 rather than the 1 used for first setup, so
 * the two results can be told apart.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.view.View;

final class ChangePatternClickListener implements View.OnClickListener {

	final AppSetings appSettings;

	ChangePatternClickListener(AppSetings as) {
		this.appSettings = as;
	}

	@Override
	public final void onClick(View v) {
		appSettings.startActivityForResult(
				new Intent(appSettings, GetUserLockSceret.class)
						.putExtra("lockType", false).putExtra("fromsetting",
								true), 2);
	}

}

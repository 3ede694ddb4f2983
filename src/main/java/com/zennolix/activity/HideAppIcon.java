/*
 * Shows a switch that reflects the saved "icon_hide" preference and hands later toggles to
 * HideIconCheckListener.
 */
package com.zennolix.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.zennolix.operose.R;
import com.zennolix.util.AppUtils;
import com.gc.materialdesign.views.Switch;

public class HideAppIcon extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hide_app_icon);
		boolean iconHide = AppUtils.getBooleanSavedSharedPreferences(
				"icon_hide", this);
		Switch hideApp = (Switch) findViewById(R.id.hide_app);
		if (iconHide) {
			hideApp.setChecked(true);
		} else {
			hideApp.setChecked(false);
		}
		// The listener is attached after the initial setChecked, so restoring the saved state
		// never reaches it.
		hideApp.setOncheckListener(new HideIconCheckListener(this));
	}

}

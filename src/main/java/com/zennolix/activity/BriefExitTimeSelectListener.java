/*
 * Handles a pick from the brief-exit time list: it stores the chosen time text and its index,
 * closes the dialog, and shows the choice on the settings screen.
 */
package com.zennolix.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.zennolix.operose.R;
import com.zennolix.util.AppUtils;

final class BriefExitTimeSelectListener implements
		DialogInterface.OnClickListener {

	final AppSetings appSettings;
	private final String[] briefExitTimes;

	BriefExitTimeSelectListener(AppSetings as, String[] be) {
		appSettings = as;
		briefExitTimes = be;
	}

	@Override
	public final void onClick(DialogInterface dialog, int index) {
		// index must fall inside briefExitTimes, so the dialog has to list this same array in the
		// same order.
		AppUtils.saveSharedPreferences("brief_time", briefExitTimes[index],
				appSettings);
		AppUtils.saveSharedPreferences("array_position", index,
				appSettings);
		dialog.dismiss();
		TextView viewCode = (TextView) appSettings
				.findViewById(R.id.brief_exit_time);
		viewCode.setText(briefExitTimes[index]);
	}
}

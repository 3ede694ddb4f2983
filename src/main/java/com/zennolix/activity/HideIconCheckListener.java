/*
 * Persists the "icon_hide" choice and shows or hides the launcher icon to match the checked state.
 */
package com.zennolix.activity;

import com.zennolix.util.AppUtils;
import com.gc.materialdesign.views.k;

final class HideIconCheckListener implements k {

	final HideAppIcon activity;

	HideIconCheckListener(final HideAppIcon activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheck(final boolean check) {
		if (!check) {
			// Unchecked means visible: the flag is cleared and the icon is restored.
			AppUtils.saveSharedPreferences("icon_hide", false, activity);
			AppUtils.showLauncherIcon(activity);
		} else {
			AppUtils.saveSharedPreferences("icon_hide", true, activity);
			AppUtils.hideLauncherIcon(activity);
		}
	}
}

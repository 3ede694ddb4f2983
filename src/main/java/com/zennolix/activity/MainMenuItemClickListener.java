/*
 * Maps taps on the main menu list to actions by row position: device-admin protection, settings,
 * the store page and About. Positions outside 0 to 3 do nothing.
 */
package com.zennolix.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.zennolix.deviceadmin.DeviceAdmin;

final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	MainMenuItemClickListener(MainActivity act) {
		activity = act;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {

		switch (position) {
		case 0: {
			// Row 0 depends on the current state: without active device admin it offers
			// activation, and with it active it offers removal.
			DeviceAdmin da = new DeviceAdmin(activity);
			if (!da.isActiveAdmin()) {
				activity.showActivateDialog();
			} else {
				activity.showRemoveProtectionDialog();
			}
		}
			break;
		case 1:
			activity.startActivity(new Intent(activity, AppSetings.class));
			break;
		case 2:
			// Open the store app, fall back to the web page if none is installed
			try {
				activity.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id="
								+ activity.getPackageName())));
			} catch (ActivityNotFoundException anf) {
				activity.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ activity.getPackageName())));
			}
			break;
		case 3:
			activity.startActivity(new Intent(activity, About.class));
			break;
		default:
			break;
		}
	}

}

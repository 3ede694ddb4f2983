/*
 * Toggles device admin on click: it adds it when it is not active and removes it when it is,
 * without touching the drawer entries.
 */
package com.zennolix.activity;

import android.view.View;

import com.zennolix.deviceadmin.DeviceAdmin;

final class DeviceAdminToggleClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	DeviceAdminToggleClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		final DeviceAdmin mAdminOp = new DeviceAdmin(activity);
		if (!mAdminOp.isActiveAdmin())
			mAdminOp.addDeviceAdmin();
		else
			mAdminOp.removeDeviceAdmin();
	}
}

/*
 * Wraps DevicePolicyManager for the nested AdminReceiver. One ComponentName serves the active
 * check, the activation request and the removal, so all three refer to the same admin. Activation
 * goes through a system screen whose outcome is not returned here.
 */
package com.zennolix.deviceadmin;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The app's device admin, which keeps it from being uninstalled while active.
 */
public class DeviceAdmin {

	private final Activity activity;
	private final DevicePolicyManager policyManager;
	private final ComponentName admin;

	public DeviceAdmin(Activity activity) {
		this.activity = activity;
		policyManager = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
		admin = new ComponentName(activity, AdminReceiver.class);
	}

	public boolean isActiveAdmin() {
		return policyManager.isAdminActive(admin);
	}

	/** Asks the system to activate the admin; AdminReceiver hears when it is. */
	public void addDeviceAdmin() {
		// Started from the Activity the constructor keeps. The user can decline on the system
		// screen, so check isActiveAdmin afterwards rather than assuming success.
		activity.startActivity(new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
				.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin));
	}

	public void removeDeviceAdmin() {
		policyManager.removeActiveAdmin(admin);
	}

	/**
	 * Announces the activation to the main screen.
	 */
	public static class AdminReceiver extends DeviceAdminReceiver {
		@Override
		public void onEnabled(Context context, Intent intent) {
			// An implicit broadcast with the action andro.jf.broadcast and no extras; any receiver
			// registered for that action hears it.
			context.sendBroadcast(new Intent("andro.jf.broadcast"));
		}
	}
}

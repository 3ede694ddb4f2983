/*
 * Registered by ForeverService for ACTION_PACKAGE_ADDED with the package scheme. Every install,
 * updates included, restarts SaveBitmaps, but only fresh installs reach the prompt.
 */
package com.zennolix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennolix.activity.AddNewPackage;
import com.zennolix.util.AppUtils;

/**
 * Saves the icons again, so a newly installed app has its own, and offers to lock it when
 * "ask_to_lock_new_app" is on.
 */
final class NewPackageReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, SaveBitmaps.class));
		if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
				|| !AppUtils.getBooleanSavedSharedPreferencesDefaultTrue("ask_to_lock_new_app", context))
			return;
		// The scheme-specific part of the package: data URI is the package name. NEW_TASK is
		// needed to start an activity from a non-activity context.
		context.startActivity(new Intent(context, AddNewPackage.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.putExtra("pkg", intent.getData().getSchemeSpecificPart()));
	}
}

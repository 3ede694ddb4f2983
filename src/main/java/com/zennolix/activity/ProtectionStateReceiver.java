/*
 * On its broadcast, marks the first drawer entry as protected, which makes the adapter draw a
 * tick. It then shows the perfect-protection dialog when a particular package is not installed.
 */
package com.zennolix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennolix.util.AppUtils;

final class ProtectionStateReceiver extends BroadcastReceiver {

	final MainActivity activity;
	
	ProtectionStateReceiver(final MainActivity a) {
		activity = a;
	}
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		activity.drawerItems.set(0, "Remove perfect protection");
		((SideOptionAdapter) activity.drawerList.getAdapter())
				.notifyDataSetChanged();
		if (!AppUtils.isAppInstalled(context, "com.lockadvance.operose"))
			activity.showPerfectProtectionDialog();
	}
}

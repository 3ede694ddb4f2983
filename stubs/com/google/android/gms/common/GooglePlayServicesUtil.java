/*
 * Stand-in for Play services' utility (Google's app can't be had here). The licence text comes from
 * the Google Play services app, which is not on this device, so it answers null as the real one does then.
 */
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

	private GooglePlayServicesUtil() {
	}

	public static String getOpenSourceSoftwareLicenseInfo(Context context) {
		return null;
	}
}

/* Stand-in for Google Analytics (Play services can't be had here): makes trackers that log hits. */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

	private GoogleAnalytics() {
	}

	public static GoogleAnalytics getInstance(Context context) {
		// Returns a new object on each call, unlike Google Analytics, which hands back one shared
		// instance.
		return new GoogleAnalytics();
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}

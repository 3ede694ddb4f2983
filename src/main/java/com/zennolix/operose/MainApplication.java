/*
 * Sets up process-wide state before any activity or service of the app runs. It fixes the icon URI
 * prefix and starts the Universal Image Loader with in-memory caching, showing the launcher icon
 * when an image fails. It also keeps a lazily built cache of analytics trackers.
 */
package com.zennolix.operose;

import android.app.Application;

import com.zennolix.util.AppUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;

public class MainApplication extends Application {

	private final HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();
	private DisplayImageOptions displayImageOptions;

	@Override
	public void onCreate() {
		super.onCreate();
		// The app icons SaveBitmaps writes are files named by package in the files directory.
		AppUtils.ICON_URI_PREFIX = "file://" + getFilesDir().getAbsolutePath() + "/";
		displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnFail(R.drawable.ic_launcher).build();
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(displayImageOptions).build());
	}

	/**
	 * One tracker a type, made on first use.
	 */
	public synchronized Tracker getTracker(TrackerType trackerId) {
		if (!trackers.containsKey(trackerId)) {
			// The constant's name is passed as the tracking id. The method is synchronized because
			// HashMap is not safe for concurrent use.
			trackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(trackerId.name()));
		}
		return trackers.get(trackerId);
	}

	public ImageLoader getImageLoader() {
		return ImageLoader.getInstance();
	}

	public DisplayImageOptions getDisplayImageOptions() {
		return displayImageOptions;
	}
}

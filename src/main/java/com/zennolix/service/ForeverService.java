/*
 * Polls every CHECK_INTERVAL ms through ForegroundCheckTask on a main-thread Handler.
 * readForegroundPackage reads the newest move-to-foreground usage event, and checkForeground acts
 * only when the package changes. It shares the static LockService.unlocked flag with LockService
 * and records in leftAt when each unlocked app left. A NewPackageReceiver listens for package
 * installs for the service's whole lifetime.
 */
package com.zennolix.service;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import com.zennolix.util.AppUtils;

import java.util.HashMap;

/**
 * Watches which app is in the foreground and brings up the lock over each app in the "package"
 * preference, taking it down when that app leaves with the lock still up. An unlocked app stays
 * unlocked until it leaves the foreground; with brief exit on, it is not locked again until the chosen
 * time has passed since it left.
 */
public class ForeverService extends Service {

	/** Kept by LockScreenActivity: true while the app's own lock screen is in front. */
	public static boolean lockScreenVisible;

	static final long CHECK_INTERVAL = 500L;
	/** The brief exit times of AppSetings, indexed by "array_position". */
	static final long[] BRIEF_EXIT_TIMES = { 15000L, 30000L, 60000L, 120000L, 180000L, 300000L, 600000L };

	final Handler handler = new Handler();
	private final Runnable foregroundCheck = new ForegroundCheckTask(this);
	private final NewPackageReceiver newPackageReceiver = new NewPackageReceiver();
	private final HashMap<String, Long> leftAt = new HashMap<String, Long>();
	private long lastEventTime;
	private String foregroundPackage;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Starts the first usage query one minute back, so an app already in front when the
		// service starts is still seen.
		lastEventTime = System.currentTimeMillis() - 60000L;
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		filter.addDataScheme("package");
		registerReceiver(newPackageReceiver, filter);
		handler.post(foregroundCheck);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(foregroundCheck);
		unregisterReceiver(newPackageReceiver);
		super.onDestroy();
	}

	/** The package of the last activity that came to the foreground, from the usage events. */
	private String readForegroundPackage() {
		long now = System.currentTimeMillis();
		// now + 1 makes sure an event stamped exactly now is included. lastEventTime moves to the
		// newest event, so the next query starts there and sees it again. That returns the same
		// package and changes nothing.
		UsageEvents events = ((UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE))
				.queryEvents(lastEventTime, now + 1);
		UsageEvents.Event event = new UsageEvents.Event();
		String pkg = foregroundPackage;
		while (events.hasNextEvent()) {
			events.getNextEvent(event);
			if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
				pkg = event.getPackageName();
				lastEventTime = event.getTimeStamp();
			}
		}
		return pkg;
	}

	void checkForeground() {
		String pkg = readForegroundPackage();
		// A query with no new events also returns the old package, so nothing happens between app
		// switches.
		if (pkg == null || pkg.equals(foregroundPackage))
			return;
		long now = SystemClock.elapsedRealtime();
		if (LockService.unlocked) {
			// The unlocked app has left the foreground: it is locked again from now on.
			LockService.unlocked = false;
			leftAt.put(foregroundPackage, now);
		} else if (foregroundPackage != null && isLocked(foregroundPackage)) {
			// The locked app has left with its lock up: the lock goes with it.
			stopService(new Intent(this, LockService.class));
		}
		foregroundPackage = pkg;
		if (lockScreenVisible || pkg.equals(getPackageName()) || !isLocked(pkg))
			return;
		// A return within the brief exit time counts as unlocked, so its next leave is recorded.
		LockService.unlocked = inBriefExit(pkg, now);
		if (!LockService.unlocked)
			startService(new Intent(this, LockService.class).putExtra("pkg", pkg));
	}

	private boolean isLocked(String pkg) {
		return AppUtils.getLockedPackages(this).contains(pkg);
	}

	private boolean inBriefExit(String pkg, long now) {
		// Example: array_position 2 picks 60000 ms. An app that left at 1000000 ms of elapsed time
		// and returns at 1045000 has been away 45000 ms, under the limit, so it opens without the
		// lock.
		Long left = leftAt.get(pkg);
		return left != null && AppUtils.getBooleanSavedSharedPreferences("is_brief_exit", this)
				&& now - left < BRIEF_EXIT_TIMES[AppUtils.getIntSavedSharedPreferences("array_position", this)];
	}
}

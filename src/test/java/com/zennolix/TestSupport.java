/*
 * Static helpers the tests share: installing fake apps into Robolectric's package manager,
 * starting the local server and pointing ResetLockCode at it, and driving activities, views,
 * dialogs and background work. Every helper that acts on the UI ends with idle(), so the work it
 * posts to the main looper has run before the next assertion.
 */
package com.zennolix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import applock.server.ApplockServer;
import com.zennolix.activity.ResetLockCode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Shared by the tests: the device's apps, the replacement server, and driving screens. */
public final class TestSupport {

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Installs a launchable app; home apps answer the HOME intent as the device's launcher does. */
	public static void installApp(String pkg, String label, boolean system, boolean home) {
		ApplicationInfo appInfo = new ApplicationInfo();
		appInfo.packageName = pkg;
		appInfo.nonLocalizedLabel = label;
		appInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = appInfo;
		shadowOf(app().getPackageManager()).installPackage(info);
		// One activity, named after the package plus .Main, answers MAIN with DEFAULT plus either
		// HOME or LAUNCHER, so queries for either kind of entry find it.
		ComponentName component = new ComponentName(pkg, pkg + ".Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(home ? Intent.CATEGORY_HOME : Intent.CATEGORY_LAUNCHER);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(component);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(component, filter);
	}

	public static void installLauncher() {
		installApp("com.example.launcher", "Launcher", true, true);
	}

	/** Starts the replacement server on a free local port and points the app at it. */
	public static ApplockServer startServer() throws Exception {
		ApplockServer server = new ApplockServer(0);
		// The port is read from the started server, so ResetLockCode's requests go to it and not
		// to a remote host.
		ResetLockCode.serverUrl = "http://127.0.0.1:" + server.getPort() + "/applock/";
		return server;
	}

	public static Intent nextActivity() {
		return shadowOf(app()).getNextStartedActivity();
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() runs create, start and resume, then idle() runs whatever those posted.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		idle();
		return controller.get();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	public static void press(Activity activity, int... ids) {
		for (int id : ids)
			click(activity, id);
	}

	/** Draws through the given dots (row * 3 + column) with one finger. */
	public static void draw(View patternView, int... cells) {
		long t = SystemClock.uptimeMillis();
		// Runs cells.length + 1 times: the first cell is sent as ACTION_DOWN, the rest as
		// ACTION_MOVE, and the extra pass repeats the last cell (Math.min clamps the index) as
		// ACTION_UP.
		for (int i = 0; i <= cells.length; i++) {
			int cell = cells[Math.min(i, cells.length - 1)];
			// Centre of the cell's third of the view: cell 5 on a 300 × 300 view is column 2, row
			// 1, so x = 2.5 × 100 = 250 and y = 1.5 × 100 = 150.
			float x = (cell % 3 + 0.5f) * patternView.getWidth() / 3, y = (cell / 3 + 0.5f) * patternView.getHeight() / 3;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// The event time t + i grows by 1 ms per event while the down time stays t, so all
			// events form one gesture.
			patternView.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
		}
		idle();
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** All the text a view shows, its children's included. */
	public static String allText(View view) {
		// A TextView, buttons included, ends the recursion with its text and a newline, so a list
		// row yields text such as Settings\nImportant App\nLock\n.
		if (view instanceof TextView)
			return ((TextView) view).getText() + "\n";
		StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				text.append(allText(((ViewGroup) view).getChildAt(i)));
		return text.toString();
	}

	/** The latest dialog of the given kind that is showing. */
	public static <T extends Dialog> T dialog(Class<T> type) {
		T found = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (type.isInstance(d) && d.isShowing())
				found = type.cast(d);
		return found;
	}

	/** Waits for work on another thread, idling the main looper. */
	public static void await(Callable<Boolean> done) throws Exception {
		// Checks up to 200 times, 25 ms apart (about 5 seconds), idling in between so main-thread
		// callbacks from the other thread run; one final check decides before it fails.
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(25);
			idle();
		}
		if (!done.call())
			throw new AssertionError("timed out");
	}
}

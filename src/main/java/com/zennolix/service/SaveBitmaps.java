/*
 * onStartCommand runs on the main thread and returns quickly. It records the first stage, notifies
 * receivers synchronously and hands the slow icon export to SaveIconsTask on a new thread. That
 * thread calls saveIcons, which stops the service when done.
 */
package com.zennolix.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.zennolix.util.AppUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * First-run setup in two stages: "appinfosaved" is set and WelcomeScreen told with the local broadcast
 * "saved", so the user goes on to choose a lock; then the icon of each launchable app is saved as a PNG
 * file named by its package, where AppUtils.ICON_URI_PREFIX points, and "bmpsaved" is set. Started
 * again when a package is added, so a new app's icon is saved too.
 */
public class SaveBitmaps extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppUtils.saveSharedPreferences("appinfosaved", true, this);
		// sendBroadcastSync runs the registered receivers before returning, so they hear saved
		// before the icon thread starts.
		LocalBroadcastManager.getInstance(this).sendBroadcastSync(new Intent("saved"));
		new Thread(new SaveIconsTask(this)).start();
		return START_NOT_STICKY;
	}

	void saveIcons() {
		PackageManager pm = getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
			// Each icon has its own try, so one failed file is logged and the rest are still
			// written. MODE_PRIVATE replaces an older file of the same name.
			try (FileOutputStream out = openFileOutput(info.activityInfo.packageName, MODE_PRIVATE)) {
				toBitmap(info.loadIcon(pm)).compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (IOException e) {
				Log.e("SaveBitmaps", "icon of " + info.activityInfo.packageName, e);
			}
		}
		AppUtils.saveSharedPreferences("bmpsaved", true, this);
		stopSelf();
	}

	/**
	 * Drawables that aren't a BitmapDrawable, such as adaptive or vector icons, are drawn into a
	 * new bitmap of their intrinsic size. A size of -1, which drawables without one report,
	 * becomes 1, so createBitmap gets a valid value.
	 */
	private static Bitmap toBitmap(Drawable icon) {
		if (icon instanceof BitmapDrawable)
			return ((BitmapDrawable) icon).getBitmap();
		int width = Math.max(icon.getIntrinsicWidth(), 1), height = Math.max(icon.getIntrinsicHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		icon.setBounds(0, 0, width, height);
		icon.draw(canvas);
		return bitmap;
	}
}

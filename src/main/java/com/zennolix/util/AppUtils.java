/*
 * Static helpers used across the app: typed reads and writes of the one preferences file with
 * fixed defaults, the locked-package list parsed from a string preference, and SHA-1 hex hashing.
 * It also holds device and network queries, stream reading, and enabling or disabling the Empty
 * activity component.
 */
package com.zennolix.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Patterns;

import com.zennolix.activity.Empty;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

/**
 * Shared helpers. Every setting lives in the one preferences file "pref".
 */
public final class AppUtils {

	private static final String PREFS = "pref";

	/**
	 * Prefix plus a package name is the URI of the icon SaveBitmaps saved for that package; set by
	 * MainApplication to its files directory.
	 */
	public static String ICON_URI_PREFIX = "file:///";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static String getSavedSharedPreferences(String key, Context context) {
		// Missing keys read as an empty string, false, true for the DefaultTrue variant, or 0, so
		// callers never see null.
		return prefs(context).getString(key, "");
	}

	public static boolean getBooleanSavedSharedPreferences(String key, Context context) {
		return prefs(context).getBoolean(key, false);
	}

	public static boolean getBooleanSavedSharedPreferencesDefaultTrue(String key, Context context) {
		return prefs(context).getBoolean(key, true);
	}

	public static int getIntSavedSharedPreferences(String key, Context context) {
		return prefs(context).getInt(key, 0);
	}

	/**
	 * commit writes synchronously, so once this returns the value is on disk and visible to the
	 * next read in any component.
	 */
	public static void saveSharedPreferences(String key, String value, Context context) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void saveSharedPreferences(String key, boolean value, Context context) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static void saveSharedPreferences(String key, int value, Context context) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void clearSharedPreferences(Context context) {
		// Removes every setting at once, the lock code and the locked list included.
		prefs(context).edit().clear().commit();
	}

	/** The locked packages: the "package" preference, names joined by "-". */
	public static List<String> getLockedPackages(Context context) {
		// Example: package a.b-c.d gives [a.b, c.d]; Android package names cannot contain -, so
		// the split is unambiguous. An unset preference gives a list holding one empty string,
		// which no package matches. The list is fixed-size, so add or remove on it throws.
		return Arrays.asList(getSavedSharedPreferences("package", context).split("-"));
	}

	/** Hex SHA-1 of the text, as the lock codes are stored. */
	public static String SHA1(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			// %02x keeps the leading zero and prints a negative byte as its unsigned value, so a
			// 20-byte digest becomes 40 lowercase hex characters.
			for (byte b : digest)
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (NoSuchAlgorithmException | IOException e) {
			// Java requires every platform to offer SHA-1 and UTF-8, so this is not expected to
			// happen.
			throw new IllegalStateException(e);
		}
	}

	public static boolean isEmailValid(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/** The device's accounts, or null when there are none. */
	public static Account[] getAccount(AccountManager accountManager) {
		Account[] accounts = accountManager.getAccounts();
		return accounts.length == 0 ? null : accounts;
	}

	public static String getUniqueDeviceID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** Registers the saved email with the server, off the main thread. */
	public static void insertEmailId(Context context) {
		new Thread(new EmailRegisterTask(context)).start();
	}

	public static String convertStreamToString(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Bytes are collected first and decoded as UTF-8 only at the end, so a character split
		// across two 4096-byte reads stays intact.
		for (int n; (n = in.read(buffer)) != -1;)
			out.write(buffer, 0, n);
		in.close();
		return out.toString("UTF-8");
	}

	public static boolean isOnline(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when there is no network, which reads as offline.
		return info != null && info.isConnected();
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private static void setLauncherIconEnabled(Context context, int state) {
		// DONT_KILL_APP keeps the app's process running while the Empty component's state changes.
		context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, Empty.class), state,
				PackageManager.DONT_KILL_APP);
	}

	public static void hideLauncherIcon(Context context) {
		setLauncherIconEnabled(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
	}

	public static void showLauncherIcon(Context context) {
		setLauncherIconEnabled(context, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
	}

	public static float convertPixelsToDp(float px) {
		// densityDpi / 160 is the dp scale: at 480 dpi it is 3, so 90 px gives 30 dp. System
		// resources give the device's default density.
		return px / (Resources.getSystem().getDisplayMetrics().densityDpi / 160f);
	}
}

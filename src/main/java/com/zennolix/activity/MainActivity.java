/*
 * Main screen: a navigation drawer around the app list fragment, plus start-up work for the
 * background service, analytics and device-admin prompts. onCreate starts ForeverService and
 * schedules it again with a repeating alarm. It then builds the four drawer entries, attaches or
 * recovers the fragment, and registers statusReceiver, which onDestroy unregisters. The three
 * show...Dialog methods build confirmation dialogs whose accept and cancel listeners receive this
 * activity. Back first records an email if none is saved, then defers to the fragment and the
 * drawer.
 */
package com.zennolix.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;

import com.zennolix.deviceadmin.DeviceAdmin;
import com.zennolix.list.AppListFragment;
import com.zennolix.operose.MainApplication;
import com.zennolix.operose.R;
import com.zennolix.operose.TrackerType;
import com.zennolix.service.ForeverService;
import com.zennolix.util.AppUtils;
import com.gc.materialdesign.widgets.Dialog;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ActionBarActivity {

	AppListFragment contentFragment;
	private DrawerLayout drawerLayout;
	ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;
	List<String> drawerItems;

	CharSequence originalTitle;
	CharSequence currentTitle;
	private BroadcastReceiver statusReceiver = new ProtectionStateReceiver(this);

	/**
	 * Each dialog follows the same order: build, set both listeners, add the cancel button, show,
	 * then relabel the accept button.
	 */
	final void showPerfectProtectionDialog() {
		Dialog mMaterialDialog = new Dialog(this,
				"Perfect Protection.",
				"Congratulation you are now almost secure. Just download the Advance lock protector from play store for perfect security");
		mMaterialDialog.setOnAcceptButtonClickListener(new ProtectionAcceptListener(this));
		mMaterialDialog.setOnCancelButtonClickListener(new PerfectProtectionCancelListener(this));
		mMaterialDialog.addCancelButton("Cancel");
		mMaterialDialog.show();
		mMaterialDialog.getButtonAccept().setText("Get Protection");
	}

	final void showActivateDialog() {
		Dialog mMaterialDialog = new Dialog(this, "Perfect Protection.", "Click on Activate in next screen to perfectly secure your personal data.");
		mMaterialDialog.setOnAcceptButtonClickListener(new DeviceAdminToggleClickListener(this));
		mMaterialDialog.setOnCancelButtonClickListener(new ActivateCancelListener(this));
		mMaterialDialog.addCancelButton("Cancel");
		mMaterialDialog.show();
		mMaterialDialog.getButtonAccept().setText("Continue");
	}

	final void showRemoveProtectionDialog() {
		Dialog mMaterialDialog = new Dialog(this, "Remove Perfect Protection.",
				"This will greatly reduce the security do you really want to continue?");
		mMaterialDialog.setOnAcceptButtonClickListener(new DeviceAdminProtectionClickListener(this));
		mMaterialDialog.setOnCancelButtonClickListener(new RemoveProtectionCancelListener(this));
		mMaterialDialog.addCancelButton("Cancel");
		mMaterialDialog.show();
		mMaterialDialog.getButtonAccept().setText("Continue");
	}

	@Override
	public void onBackPressed() {
		Log.v("status", "=>"
				+ AppUtils.getBooleanSavedSharedPreferences("email_saved",
						this));
		// The email check runs on every back press until "email_saved" is true, and it runs before
		// any other back handling.
		if (!AppUtils.getBooleanSavedSharedPreferences("email_saved",
				this)) {
			AppUtils.insertEmailId(this);
		}

		// doBackPressed returning true lets the activity handle back, closing an open drawer or
		// else doing the default; returning false means the fragment consumed it, though an open
		// drawer is still closed.
		if (contentFragment != null) {
			if (contentFragment.doBackPressed()) {
				if (drawerLayout.isDrawerOpen(drawerList)) {
					drawerLayout.closeDrawer(drawerList);
				} else {
					super.onBackPressed();
				}
			} else {
				if (drawerLayout.isDrawerOpen(drawerList)) {
					drawerLayout.closeDrawer(drawerList);
				}
			}
		} else {
			// With no fragment, back only closes the drawer or does the default.
			if (drawerLayout.isDrawerOpen(drawerList)) {
				drawerLayout.closeDrawer(drawerList);
			} else {
				super.onBackPressed();
			}
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.navigation_drawer);
		PackageManager packageManager = getPackageManager();

		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);

		Log.e("Current launcher Package Name:", packageManager
				.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName);
		// The service is started here directly and is also requested again by the alarm below on
		// each interval.
		startService(new Intent(this, ForeverService.class));
		try {
			Intent intent = new Intent(this, ForeverService.class);
			// Request code 12345 together with this intent identifies the PendingIntent;
			// FLAG_CANCEL_CURRENT cancels any existing one for them before making a new one.
			PendingIntent pintent = PendingIntent.getService(this, 12345,
					intent, PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// The first trigger is immediate and the interval is 14400 ms, which is 14.4 seconds;
			// an ELAPSED_REALTIME alarm does not wake a sleeping device and is delivered when it
			// next wakes.
			alarm.setRepeating(AlarmManager.ELAPSED_REALTIME,
					SystemClock.elapsedRealtime(), 14400L, pintent);
		} catch (Exception e) {
			e.printStackTrace();
		}

		currentTitle = originalTitle = getTitle();
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);
		drawerItems = new ArrayList<String>();
		DeviceAdmin da = new DeviceAdmin(this);
		// The first entry's label depends on whether device admin is active when the activity is
		// created; this class never rebuilds the list.
		drawerItems.add(da.isActiveAdmin() ? "Remove Perfect protection"
				: "Perfect protection");
		drawerItems.add("Setings");
		drawerItems.add("Rate us");
		drawerItems.add("About");
		drawerList.setAdapter(new SideOptionAdapter(this, drawerItems));
		drawerList.setOnItemClickListener(new MainMenuItemClickListener(this));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// The toggle ties the action bar home button to the drawer; onPostCreate,
		// onConfigurationChanged and onOptionsItemSelected each forward to it.
		drawerToggle = new MainDrawerToggle(this, drawerLayout);
		drawerLayout.setDrawerListener(drawerToggle);
		// The fragment and initial selection are set only on a fresh start. After recreation the
		// fragment manager restores the fragment, and the field is pointed at it.
		if (savedInstanceState == null) {
			contentFragment = new AppListFragment();
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, contentFragment).commit();
			drawerList.setItemChecked(0, true);
			// Activity.setTitle(int) resolves the string and calls the setTitle(CharSequence)
			// override below.
			setTitle(R.string.app_name);
			drawerLayout.closeDrawer(drawerList);
		} else
			contentFragment = (AppListFragment) getSupportFragmentManager()
					.findFragmentById(R.id.content_frame);
		// Registration here must stay paired with the unregister in onDestroy, since unregistering
		// a receiver that was never registered throws IllegalArgumentException.
		registerReceiver(statusReceiver, new IntentFilter("andro.jf.broadcast"));
		// Loads an interstitial ad, shown once it has loaded.
		new InterstitialAdHolder(this);
		Tracker t = ((MainApplication) getApplication())
				.getTracker(TrackerType.APP_TRACKER);

		// Set screen name.
		t.setScreenName("MainActivity");

		// Send a screen view.
		t.send(new com.google.android.gms.analytics.g().build());
		int count = AppUtils.getIntSavedSharedPreferences("deviceAdminOther",
				this);
		// The reminder counter advances only while that package is installed.
		if (AppUtils.isAppInstalled(this, "com.lockadvance.operose")) {
			// The prompt runs only when the stored count is a multiple of 5. The count is
			// incremented on every launch, so the prompt comes back every fifth launch.
			if (count % 5 == 0) {
				// The dialog is skipped once "otherdeviceadminenabled" is true, but the count
				// below still advances.
				if (!AppUtils.getBooleanSavedSharedPreferences(
						"otherdeviceadminenabled", this)) {
					Dialog mMaterialDialog = new Dialog(this,
							"Perfect Protection.",
							"Now you are just one click away from perfect protection. Click on Activate in next screen and you are done for perfect protection.");
					mMaterialDialog
							.setOnAcceptButtonClickListener(new SendTestBroadcastClickListener(this));
					mMaterialDialog
							.setOnCancelButtonClickListener(new OtherProtectorCancelListener(this));
					mMaterialDialog.addCancelButton("Cancel");
					mMaterialDialog.show();
					mMaterialDialog.getButtonAccept().setText("Get Protection");

				}
			}
			// For example, a stored 5 shows the prompt and is saved as 6, and then 6 through 9
			// pass with no prompt.
			count++;
			AppUtils.saveSharedPreferences("deviceAdminOther", count, this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(statusReceiver);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes the home button to open or close the drawer; every other item goes
		// to the default handling.
		return drawerToggle.onOptionsItemSelected(item) || super
				.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncing after the restored state has been applied makes the drawer indicator match
		// whether the drawer is open.
		drawerToggle.syncState();
	}

	@Override
	public void setTitle(CharSequence title) {
		// The title goes to the support action bar, and currentTitle keeps the last one set.
		currentTitle = title;
		getSupportActionBar().setTitle(currentTitle);
	}
}

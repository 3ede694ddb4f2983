/*
 * Robolectric tests of the main screen: the sectioned app list with its lock switches, the drawer
 * actions (perfect protection, settings, store page, About), and the About screen's mail and
 * notice dialogs. openMain installs a fixed set of apps first, so the list contents asserted below
 * follow from that set; row builds a row through the list's adapter.
 */
package com.zennolix.activity;

import static com.zennolix.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.gc.materialdesign.b.g;
import com.gc.materialdesign.widgets.Dialog;
import com.zennolix.AppTest;
import com.zennolix.deviceadmin.DeviceAdmin;
import com.zennolix.operose.R;
import com.zennolix.util.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTest {

	private MainActivity openMain() {
		// The launcher is a home app, Settings and Clock are system apps, and Notes and Maps are
		// ordinary launchable apps.
		installLauncher();
		installApp("com.android.settings", "Settings", true, false);
		installApp("com.example.clock", "Clock", true, false);
		installApp("com.example.notes", "Notes", false, false);
		installApp("com.example.maps", "Maps", false, false);
		return start(MainActivity.class, new Intent());
	}

	private static View row(MainActivity main, int position) {
		ListView list = (ListView) main.contentFragment.getView();
		// A null convertView makes the adapter build a new row from its current data, so checks
		// made after a toggle see the updated state.
		return list.getAdapter().getView(position, null, list);
	}

	private static void toggle(MainActivity main, int position) {
		row(main, position).findViewById(R.id.checkbox).performClick();
		idle();
	}

	@Test
	public void mainScreenListsAppsInSections() {
		MainActivity main = openMain();
		assertEquals("AppLock", main.getSupportActionBar().getTitle());
		assertEquals(4, main.drawerList.getAdapter().getCount());
		ListAdapter adapter = ((ListView) main.contentFragment.getView()).getAdapter();
		// Seven rows, with section headers at 0 and 2; row 4 is expected to have view type 1.
		assertEquals(7, adapter.getCount());
		assertEquals("Important Apps\n", allText(row(main, 0)));
		assertEquals("Settings\nImportant App\nLock\n", allText(row(main, 1)));
		assertEquals("System Apps\n", allText(row(main, 2)));
		assertEquals("Clock\nSystem App\nLock\n", allText(row(main, 3)));
		assertEquals("Maps\nThird party app\nLock\n", allText(row(main, 5)));
		assertEquals(1, adapter.getItemViewType(4));
		// The latest dialog shown at start-up is expected to hold only the text Ad.
		assertEquals("Ad\n", allText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
	}

	@Test
	public void lockingAndUnlockingKeepsThePackageList() {
		MainActivity main = openMain();
		toggle(main, 1);
		toggle(main, 3);
		toggle(main, 5);
		// Locked packages are saved as one string joined by hyphens, in the order they were
		// locked.
		assertEquals("com.android.settings-com.example.clock-com.example.maps", AppUtils.getSavedSharedPreferences("package", main));
		assertTrue(allText(dialog(g.class).getWindow().getDecorView()).contains("Maps Locked"));
		assertEquals(R.drawable.on_button, shadowOf(row(main, 5).findViewById(R.id.checkbox).getBackground()).getCreatedFromResId());
		toggle(main, 1);
		assertTrue(allText(dialog(g.class).getWindow().getDecorView()).contains("Settings Unlocked"));
		assertEquals(R.drawable.off_button, shadowOf(row(main, 1).findViewById(R.id.checkbox).getBackground()).getCreatedFromResId());
		toggle(main, 1);
		toggle(main, 5);
		// Locking Settings, unlocking Maps and unlocking Settings again leaves only Clock in the
		// saved list.
		toggle(main, 1);
		assertEquals("com.example.clock", AppUtils.getSavedSharedPreferences("package", main));
		AppUtils.saveSharedPreferences("package", "com.example.clockwork-com.example.clock", main);
		// Unlocking Clock from com.example.clockwork-com.example.clock removes only the exact
		// entry and leaves com.example.clockwork untouched.
		toggle(main, 3);
		assertEquals("com.example.clockwork", AppUtils.getSavedSharedPreferences("package", main));
	}

	@Test
	public void drawerTogglesPerfectProtectionAndOpensScreens() {
		MainActivity main = openMain();
		main.drawerList.performItemClick(null, 0, 0);
		dialog(Dialog.class).getButtonAccept().performClick();
		// With no active admin, accepting the prompt asks the system to add the device admin.
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, nextActivity().getAction());
		ComponentName admin = new ComponentName(main, DeviceAdmin.AdminReceiver.class);
		// Marks the admin active in the shadow DevicePolicyManager and delivers the enabled
		// broadcast to the receiver, as the system would once the user agrees.
		shadowOf((DevicePolicyManager) main.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
		new DeviceAdmin.AdminReceiver().onReceive(main, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
		idle();
		assertEquals("Remove perfect protection", main.drawerItems.get(0));
		// Dismisses the dialog that is still showing, so dialog() below finds the new removal
		// prompt.
		dialog(Dialog.class).cancel();
		main.drawerList.performItemClick(null, 0, 0);
		dialog(Dialog.class).getButtonAccept().performClick();
		// Accepting the second prompt removes the admin and restores the first drawer label.
		assertFalse(new DeviceAdmin(main).isActiveAdmin());
		assertEquals("Perfect protection", main.drawerItems.get(0));

		// Items 1 to 3 open AppSetings, the app's own store page and About.
		main.drawerList.performItemClick(null, 1, 1);
		assertEquals(AppSetings.class.getName(), nextActivity().getComponent().getClassName());
		main.drawerList.performItemClick(null, 2, 2);
		assertEquals("market://details?id=com.zennolix.operose", nextActivity().getDataString());
		main.drawerList.performItemClick(null, 3, 3);
		assertEquals(About.class.getName(), nextActivity().getComponent().getClassName());
	}

	@Test
	public void perfectProtectionPromptFollowsTheAdvanceApp() {
		installApp("com.lockadvance.operose", "Advance lock", false, false);
		MainActivity main = openMain();
		Dialog prompt = dialog(Dialog.class);
		// With the advance app installed, the start-up prompt offers protection through it;
		// accepting sets the drawer label, saves deviceAdminOther as 1 and leaves no prompt.
		assertEquals("Get Protection", prompt.getButtonAccept().getText().toString());
		prompt.getButtonAccept().performClick();
		idle();
		assertEquals("Remove perfect protection", main.drawerItems.get(0));
		assertNull(dialog(Dialog.class));
		assertEquals(1, AppUtils.getIntSavedSharedPreferences("deviceAdminOther", main));

		shadowOf(main.getPackageManager()).removePackage("com.lockadvance.operose");
		// After the advance app is removed, this broadcast makes the screen prompt again, and
		// accepting now opens that app's store page.
		main.sendBroadcast(new Intent("andro.jf.broadcast"));
		idle();
		dialog(Dialog.class).getButtonAccept().performClick();
		assertEquals("market://details?id=com.lockadvance.operose", nextActivity().getDataString());
	}

	@Test
	public void aboutMailsTermsAndLegalNotices() {
		About about = start(About.class, new Intent());
		click(about, R.id.report_problem);
		Intent mail = nextActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("mailto:support@applock.example", mail.getDataString());
		assertEquals("Report a problem", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		click(about, R.id.send_feedback);
		assertEquals("Feedback", ((Intent) nextActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
		click(about, R.id.tos);
		assertTrue(allText(dialog(Dialog.class).getWindow().getDecorView()).contains(about.getString(R.string.eula)));
		dialog(Dialog.class).getButtonAccept().performClick();
		click(about, R.id.license);
		Dialog notices = dialog(Dialog.class);
		assertTrue(allText(notices.getWindow().getDecorView()).contains("Legal Notices"));
		notices.getButtonAccept().performClick();
		assertFalse(notices.isShowing());
		click(about, R.id.license);
		// Dismissed notice dialogs are not reused: opening the licence again shows a new instance.
		assertNotSame(notices, dialog(Dialog.class));
	}
}

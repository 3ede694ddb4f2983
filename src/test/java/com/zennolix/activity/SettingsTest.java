/*
 * Tests AppSetings and the screens it opens, using values saved through AppUtils before each
 * screen starts. Each test seeds preferences, starts a screen with start(), clicks through it,
 * then checks both the widgets and the saved preferences, so a change to a key name or a default
 * breaks these tests.
 */
package com.zennolix.activity;

import static com.zennolix.TestSupport.*;
import static com.zennolix.operose.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zennolix.AppTest;
import com.zennolix.util.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

	private static String pref(String key) {
		return AppUtils.getSavedSharedPreferences(key, app());
	}

	@Test
	public void settingsShowTheSavedValues() {
		AppUtils.saveSharedPreferences("array_position", 2, app());
		AppUtils.saveSharedPreferences("pincode", AppUtils.SHA1("1234"), app());
		AppUtils.saveSharedPreferences("isvisible", false, app());
		AppUtils.saveSharedPreferences("is_brief_exit", true, app());
		AppSetings settings = start(AppSetings.class, new Intent());
		// Saved position 2 in the brief-exit list shows as 1 minute.
		assertEquals("1 minute", text(settings.getWindow().getDecorView(), brief_exit_time));
		assertTrue(((RadioButton) settings.findViewById(pinlock)).isChecked());
		assertFalse(((CheckBox) settings.findViewById(pattern_visible)).isChecked());
		// Nothing was saved for vibration, so the box shows its default, checked.
		assertTrue(((CheckBox) settings.findViewById(vibrate_when_drawaing)).isChecked());
		assertTrue(((CheckBox) settings.findViewById(brief_exit)).isChecked());
	}

	@Test
	public void lockTypeSwitchesOnlyWithACode() {
		AppUtils.saveSharedPreferences("pincode", AppUtils.SHA1("1234"), app());
		AppSetings settings = start(AppSetings.class, new Intent());
		click(settings, patternlock);
		Intent setUp = nextActivity();
		// Choosing pattern without a saved pattern opens the setup screen with lockType false, and
		// the lock type stays pin until that screen reports RESULT_OK.
		assertFalse(setUp.getBooleanExtra("lockType", true));
		assertEquals("pin", pref("locktype"));
		shadowOf(settings).receiveResult(setUp, Activity.RESULT_OK, null);
		assertEquals("pattern", pref("locktype"));
		// With a pattern code saved, switching back to pin takes effect at once and starts no
		// screen.
		AppUtils.saveSharedPreferences("patterncode", AppUtils.SHA1("null0125"), app());
		click(settings, pinlock);
		assertEquals("pin", pref("locktype"));
		assertNull(nextActivity());

		click(settings, change_pin);
		GetUserLockSceret change = start(GetUserLockSceret.class, nextActivity());
		// Enters 5678 and confirms it; the stored pincode becomes AppUtils.SHA1 of 5678.
		press(change, five, six, seven, eight, continue_pattern, five, six, seven, eight, continue_pattern);
		assertEquals("Pin changed successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(AppUtils.SHA1("5678"), pref("pincode"));
	}

	@Test
	public void togglesSaveToThePrefFileTheLockScreenReads() {
		AppSetings settings = start(AppSetings.class, new Intent());
		// Each click flips one box from its default: visible and vibrate go from on to off, brief
		// exit from off to on, and ask-to-lock from on to off.
		press(settings, pattern_visible, vibrate_when_drawaing, brief_exit, ask_to_lock_new_app);
		// These two are read straight from the SharedPreferences file named pref, mode 0, rather
		// than through AppUtils.
		assertFalse(app().getSharedPreferences("pref", 0).getBoolean("isvisible", true));
		assertFalse(app().getSharedPreferences("pref", 0).getBoolean("isvibrate", true));
		assertTrue(AppUtils.getBooleanSavedSharedPreferences("is_brief_exit", app()));
		assertFalse(AppUtils.getBooleanSavedSharedPreferencesDefaultTrue("ask_to_lock_new_app", app()));
	}

	@Test
	public void briefExitTimeIsChosenFromTheList() {
		AppUtils.saveSharedPreferences("array_position", 1, app());
		AppSetings settings = start(AppSetings.class, new Intent());
		click(settings, alert_time);
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		// The choice list opens with the saved position already checked.
		assertEquals(1, choice.getListView().getCheckedItemPosition());
		// Choosing item 3 saves both its label and its position, and the settings row shows the
		// new label.
		shadowOf(choice).clickOnItem(3);
		assertEquals("2 minutes", pref("brief_time"));
		assertEquals(3, AppUtils.getIntSavedSharedPreferences("array_position", app()));
		assertEquals("2 minutes", text(settings.getWindow().getDecorView(), brief_exit_time));
	}

	@Test
	public void hideAppIconDisablesTheLauncherEntry() {
		AppSetings settings = start(AppSetings.class, new Intent());
		click(settings, hide_app_icon);
		HideAppIcon hide = start(HideAppIcon.class, nextActivity());
		// The Empty activity is the launcher entry; hiding disables it and a second click enables
		// it again.
		ComponentName launcher = new ComponentName(app(), Empty.class);
		click(hide, hide_app);
		assertTrue(AppUtils.getBooleanSavedSharedPreferences("icon_hide", app()));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app().getPackageManager().getComponentEnabledSetting(launcher));
		click(hide, hide_app);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app().getPackageManager().getComponentEnabledSetting(launcher));
	}

	@Test
	public void changeEmailShowsAndSavesTheAddress() {
		AppUtils.saveSharedPreferences("email", "old@example.com", app());
		AppSetings settings = start(AppSetings.class, new Intent());
		click(settings, change_email_id);
		GetUserEmailID email = start(GetUserEmailID.class, nextActivity());
		EditText input = (EditText) email.findViewById(user_email);
		assertEquals("old@example.com", input.getText().toString());
		input.setText("new@example.com");
		click(email, continue_app);
		assertEquals("new@example.com", pref("email"));
		assertEquals("Email Id saved successfully.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearDataAfterUnlockEmptiesThePreferences() {
		AppUtils.saveSharedPreferences("pincode", AppUtils.SHA1("1234"), app());
		// ACTION_VIEW opens the lock screen so that the right pin leads to ClearData.
		LockScreenActivity lock = start(LockScreenActivity.class, new Intent(Intent.ACTION_VIEW));
		press(lock, one, two, three, four);
		ClearData clear = start(ClearData.class, nextActivity());
		assertTrue(text(clear.getWindow().getDecorView(), clear_data).startsWith("Clear Data"));
		click(clear, clear_data);
		// The negative answer keeps the data; only the positive answer empties the preferences and
		// resets the size label to 0.00 Bytes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(AppUtils.SHA1("1234"), pref("pincode"));
		click(clear, clear_data);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("", pref("pincode"));
		assertEquals("Clear Data\n0.00 Bytes", text(clear.getWindow().getDecorView(), clear_data));
	}
}

/*
 * Tests first-run setup: the welcome screen with its icon-saving service and EULA, creating a pin
 * or pattern twice, entering the email, and later opening the app through the lock screen. Each
 * screen is started from the intent the previous one fired, read with nextActivity(), so the tests
 * follow the same path a user would.
 */
package com.zennolix.activity;

import static com.zennolix.TestSupport.*;
import static com.zennolix.operose.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.gc.materialdesign.widgets.Dialog;
import com.zennolix.service.SaveBitmaps;
import com.zennolix.util.AppUtils;

import com.zennolix.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class SetupTest extends AppTest {

	private static String pref(String key) {
		return AppUtils.getSavedSharedPreferences(key, app());
	}

	@Test
	public void firstStartSavesIconsShowsEulaAndOffersLockTypes() throws Exception {
		installApp("com.example.notes", "Notes", false, false);
		start(Empty.class, new Intent());
		// Empty forwards to WelcomeScreen, which shows a progress dialog until SaveBitmaps
		// finishes.
		WelcomeScreen welcome = start(WelcomeScreen.class, nextActivity());
		assertTrue(welcome.progressDialog.isShowing());
		Intent setup = shadowOf(app()).getNextStartedService();
		assertEquals(SaveBitmaps.class.getName(), setup.getComponent().getClassName());
		// Robolectric only records started services, so SaveBitmaps is built and run by hand with
		// the recorded intent.
		Robolectric.buildService(SaveBitmaps.class, setup).create().startCommand(0, 1);
		assertFalse(welcome.progressDialog.isShowing());
		assertFalse(welcome.isFinishing());
		assertNull(nextActivity());
		// The installed app's icon ends up in a file named after its package in the files
		// directory; the test polls until that file is non-empty.
		await(() -> new File(app().getFilesDir(), "com.example.notes").length() > 0);

		dialog(Dialog.class).getButtonAccept().performClick();
		// Accepting the EULA records eula_1 in the default shared preferences.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("eula_1", false));
		click(welcome, pin);
		assertTrue(nextActivity().getBooleanExtra("lockType", false));
		click(welcome, pattern);
		assertFalse(nextActivity().getBooleanExtra("lockType", true));
	}

	@Test
	public void eulaShowsOncePerVersionAndCancelClosesTheApp() {
		WelcomeScreen first = start(WelcomeScreen.class, new Intent());
		Dialog eula = dialog(Dialog.class);
		// The Cancel button is the first child of the accept button's parent.
		assertEquals("Cancel", ((android.widget.Button) ((android.view.ViewGroup) eula.getButtonAccept().getParent()).getChildAt(0)).getText().toString());
		((android.view.ViewGroup) eula.getButtonAccept().getParent()).getChildAt(0).performClick();
		// Cancelling finishes WelcomeScreen and saves nothing, so the next start shows the EULA
		// again; after it is accepted, a third start shows none.
		assertTrue(first.isFinishing());
		start(WelcomeScreen.class, new Intent());
		dialog(Dialog.class).getButtonAccept().performClick();
		start(WelcomeScreen.class, new Intent());
		assertNull(dialog(Dialog.class));
	}

	@Test
	public void setPinTwiceStoresItsHash() {
		GetUserLockSceret screen = start(GetUserLockSceret.class, new Intent().putExtra("lockType", true));
		press(screen, one, two, three, four, continue_pattern, one, two, three, five, continue_pattern);
		// A second entry that differs from the first shows this hint instead of saving.
		assertEquals("Pin does not match.", text(screen.getWindow().getDecorView(), text_hint));
		press(screen, retry);
		// Retry clears the entry and restores the Continue label, so the two-step entry starts
		// over.
		assertEquals("", screen.passcodeView.getText().toString());
		assertEquals("Continue", screen.continueButton.getText().toString());
		press(screen, one, two, three, four, continue_pattern, one, two, three, four, continue_pattern);
		assertEquals(AppUtils.SHA1("1234"), pref("pincode"));
		assertEquals("pin", pref("locktype"));
		assertEquals(GetUserEmailID.class.getName(), nextActivity().getComponent().getClassName());
	}

	@Test
	public void setPatternTwiceThenItUnlocks() {
		GetUserLockSceret screen = start(GetUserLockSceret.class, new Intent().putExtra("lockType", false));
		android.view.View lock = screen.findViewById(com.zennolix.operose.R.id.lock);
		// Cells are numbered row * 3 + column: 0, 1, 2 is the top row and too short at three
		// points; adding 5 ends the pattern at the middle-right dot.
		draw(lock, 0, 1, 2);
		assertEquals("Please draw at least 4 points", screen.hintText.getText().toString());
		draw(lock, 0, 1, 2, 5);
		click(screen, continue_pattern);
		// A different last cell on the confirming draw gives Try again, and the first pattern
		// stays the one to confirm.
		draw(lock, 0, 1, 2, 4);
		assertEquals("Try again", screen.hintText.getText().toString());
		draw(lock, 0, 1, 2, 5);
		click(screen, continue_pattern);
		assertEquals("pattern", pref("locktype"));
		assertEquals(GetUserEmailID.class.getName(), nextActivity().getComponent().getClassName());

		// With appopen set, drawing the saved pattern leads to MainActivity.
		LockScreenActivity lockScreen = start(LockScreenActivity.class, new Intent().putExtra("appopen", true));
		draw(lockScreen.findViewById(com.zennolix.operose.R.id.lock), 0, 1, 2, 5);
		assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
	}

	@Test
	public void emailIsPrefilledCheckedSavedAndRegistered() throws Exception {
		shadowOf(AccountManager.get(app())).addAccount(new Account("me@example.com", "com.google"));
		// With appinfosaved true, a valid email leads straight to MainActivity.
		AppUtils.saveSharedPreferences("appinfosaved", true, app());
		GetUserEmailID screen = start(GetUserEmailID.class, new Intent());
		EditText input = (EditText) screen.findViewById(user_email);
		// The device account of type com.google fills in the field.
		assertEquals("me@example.com", input.getText().toString());
		input.setText("not an email");
		click(screen, continue_app);
		assertEquals("Please enter valid email id", text(screen.getWindow().getDecorView(), text_hint));
		input.setText("user@example.com");
		click(screen, continue_app);
		assertEquals("user@example.com", pref("email"));
		assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
		await(() -> AppUtils.getBooleanSavedSharedPreferences("email_saved", app()));
	}

	@Test
	public void openingAgainAsksForThePin() {
		AppUtils.saveSharedPreferences("pincode", AppUtils.SHA1("1234"), app());
		AppUtils.saveSharedPreferences("email", "user@example.com", app());
		AppUtils.saveSharedPreferences("appinfosaved", true, app());
		start(WelcomeScreen.class, new Intent());
		Intent lockIntent = nextActivity();
		assertTrue(lockIntent.getBooleanExtra("appopen", false));
		LockScreenActivity lock = start(LockScreenActivity.class, lockIntent);
		// These wrong entries send the lock screen to ResetLockCode with the pin flag set.
		press(lock, one, one, one, one, pound, one, pound, one, pound, one);
		Intent reset = nextActivity();
		assertEquals(ResetLockCode.class.getName(), reset.getComponent().getClassName());
		assertTrue(reset.getBooleanExtra("pin", false));
		press(lock, forget_pass);
		assertTrue(nextActivity().getBooleanExtra("pin", false));
		// Pound presses before the right pin do not stop it from unlocking to MainActivity.
		press(lock, pound, pound, pound, pound, one, two, three, four);
		assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
	}
}

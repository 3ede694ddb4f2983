/*
 * Tests the email registration and reset-code flow against the local ApplockServer that AppTest
 * starts. Network calls finish on other threads, so register, toast and the inline await calls
 * poll until a saved flag, a toast text or a view state appears.
 */
package com.zennolix.activity;

import static com.zennolix.TestSupport.*;
import static com.zennolix.operose.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.zennolix.AppTest;
import com.zennolix.service.LockService;
import com.zennolix.util.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServerTest extends AppTest {

	private static void register(String email) throws Exception {
		AppUtils.saveSharedPreferences("email", email, app());
		AppUtils.insertEmailId(app());
		// email_saved turning true is taken as the sign that registration finished.
		await(() -> AppUtils.getBooleanSavedSharedPreferences("email_saved", app()));
	}

	private static void toast(String text) throws Exception {
		// Toasts from background results are posted later, so the latest text is polled rather
		// than read once.
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void enteredEmailIsTheOneRegistered() throws Exception {
		AppUtils.saveSharedPreferences("email", "old@example.com", app());
		GetUserEmailID screen = start(GetUserEmailID.class, new Intent().putExtra("fromSetting", true));
		((EditText) screen.findViewById(user_email)).setText("user@example.com");
		click(screen, continue_app);
		await(() -> AppUtils.getBooleanSavedSharedPreferences("email_saved", app()));
		ResetLockCode reset = start(ResetLockCode.class, new Intent());
		// The request succeeds for the newly entered address, which shows the screen registered
		// that address and not the old one.
		click(reset, send_reset_code);
		await(() -> reset.findViewById(request_complete_icon).getVisibility() == View.VISIBLE);
	}

	@Test
	public void requestingAResetCode() throws Exception {
		AppUtils.saveSharedPreferences("email", "nobody@example.com", app());
		ResetLockCode reset = start(ResetLockCode.class, new Intent());
		assertEquals("nobody@example.com", text(reset.getWindow().getDecorView(), user_email));
		assertFalse(reset.findViewById(verify_code).isEnabled());
		click(reset, send_reset_code);
		// The address was never registered, so the request fails with this toast.
		toast("Some problem occur in sending email. Please try again later.");

		register("user@example.com");
		// The click happens without idle(), so the progress bar is checked while the request is
		// still running.
		reset.findViewById(send_reset_code).performClick();
		assertEquals(View.VISIBLE, reset.findViewById(progressbar).getVisibility());
		await(() -> reset.findViewById(progressbar).getVisibility() == View.INVISIBLE);
		assertEquals(View.VISIBLE, reset.findViewById(request_complete_icon).getVisibility());
		assertFalse(reset.findViewById(send_reset_code).isEnabled());
		assertTrue(reset.findViewById(verify_code).isEnabled());
		assertTrue(AppUtils.getBooleanSavedSharedPreferences("reset_code_avaibale", app()));

		// With no active network the screen refuses at once, so the toast is read without waiting.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(reset, send_reset_code);
		assertEquals("Please check your Internet connection.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void verifyingTheMailedCodeClearsTheLock() throws Exception {
		AppUtils.saveSharedPreferences("pincode", AppUtils.SHA1("1234"), app());
		register("user@example.com");
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The code is read from what the server prints to standard output, so System.out is
		// captured until that line appears and restored in finally even when the wait times out.
		System.setOut(new PrintStream(printed, true));
		ResetLockCode reset = start(ResetLockCode.class, new Intent());
		try {
			click(reset, send_reset_code);
			await(() -> printed.toString().contains("Reset code for user@example.com"));
		} finally {
			System.setOut(console);
		}
		Matcher code = Pattern.compile("Reset code for user@example.com: (\\d{4})").matcher(printed.toString());
		assertTrue(code.find());
		EditText input = (EditText) reset.findViewById(reset_code);
		// A three-digit entry is rejected before any server call, with an immediate toast.
		input.setText("123");
		click(reset, verify_code);
		assertEquals("Please enter correct reset code.", ShadowToast.getTextOfLatestToast());
		// Uses 0000 unless that is the real code, in which case it uses 0001, so this entry always
		// differs from the mailed code.
		input.setText(code.group(1).equals("0000") ? "0001" : "0000");
		click(reset, verify_code);
		toast("Reset code does not match.");
		input.setText(code.group(1));
		click(reset, verify_code);
		// The correct code clears the saved pincode and sends the user to WelcomeScreen with reset
		// set.
		await(() -> AppUtils.getSavedSharedPreferences("pincode", app()).isEmpty());
		Intent welcome = nextActivity();
		assertEquals(WelcomeScreen.class.getName(), welcome.getComponent().getClassName());
		assertTrue(welcome.getBooleanExtra("reset", false));
	}

	@Test
	public void leavingTheResetRestartsTheLock() {
		Intent intent = new Intent().putExtra("pkg", "com.example.notes");
		// The activity is built directly so the controller can destroy it; leaving the screen
		// starts LockService again for the package it was opened for.
		org.robolectric.Robolectric.buildActivity(ResetLockCode.class, intent).setup().destroy();
		Intent lock = shadowOf(app()).getNextStartedService();
		assertEquals(LockService.class.getName(), lock.getComponent().getClassName());
		assertEquals("com.example.notes", lock.getStringExtra("pkg"));
	}
}

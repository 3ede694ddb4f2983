/*
 * Robolectric tests of the app lock, run end to end through its services and views. Setup installs
 * a launcher and a Notes app, saves Notes as the locked package with a hashed PIN, and starts
 * ForeverService. A test calls foreground() to post a usage event and get the service intent it
 * caused, then lock() to run LockService on that intent, then type() or draw() to enter a code.
 * The checks read started activities and services, the service's self-stop state and the static
 * LockService.unlocked flag.
 */
package com.zennolix.service;

import static com.zennolix.TestSupport.*;
import static com.zennolix.operose.R.id.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.zennolix.AppTest;
import com.zennolix.activity.AddNewPackage;
import com.zennolix.activity.ResetLockCode;
import com.zennolix.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

public class LockingTest extends AppTest {

	@Before
	public void lockNotes() {
		installLauncher();
		installApp("com.example.notes", "Notes", false, false);
		AppUtils.saveSharedPreferences("package", "com.example.notes", app());
		// The PIN is saved as its SHA1 hash, so typing one, two, three, four unlocks and any other
		// four keys are wrong.
		AppUtils.saveSharedPreferences("pincode", AppUtils.SHA1("1234"), app());
		// This is started once, before any foreground() call, so the usage events the tests post
		// have a running service to act on.
		Robolectric.buildService(ForeverService.class).create().startCommand(0, 1);
	}

	/** The app comes to the foreground; answers the lock started for it, if any. */
	private static Intent foreground(String pkg) {
		shadowOf((UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(pkg,
				System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
		// Idling 600 ms lets any delayed main-looper work due in that time run. If none of it
		// starts a service, the next call gives null, which tests read as no lock.
		ShadowLooper.idleMainLooper(600, MILLISECONDS);
		// Robolectric removes the intent it returns, so each call sees only the services started
		// since the previous call.
		return shadowOf(app()).getNextStartedService();
	}

	private static ServiceController<LockService> lock(Intent intent) {
		// The controller is returned so that a test can destroy the service later.
		ServiceController<LockService> controller = Robolectric.buildService(LockService.class, intent).create().startCommand(0, 1);
		idle();
		return controller;
	}

	private static void type(LockService lock, int... keys) {
		for (int key : keys)
			lock.lockView.findViewById(key).performClick();
	}

	@Test
	public void lockedAppIsCoveredUntilTheRightPin() {
		ServiceController<LockService> controller = lock(foreground("com.example.notes"));
		LockService lock = controller.get();
		assertTrue(lock.lockView.isAttachedToWindow());
		assertEquals("Notes", text(lock.lockView, app_name));
		// Four ones do not match the hash of 1234, so the service stays up.
		type(lock, one, one, one, one);
		assertFalse(shadowOf(lock).isStoppedBySelf());
		lock.lockView.findViewById(pound).performLongClick();
		type(lock, one, two, three, four);
		assertTrue(LockService.unlocked);
		assertTrue(shadowOf(lock).isStoppedBySelf());
		controller.destroy();
		idle();
		assertFalse(lock.lockView.isAttachedToWindow());
	}

	@Test
	public void forgotAndBackLeaveTheLock() {
		LockService lock = lock(foreground("com.example.notes")).get();
		type(lock, forget_pass);
		Intent reset = nextActivity();
		assertEquals(ResetLockCode.class.getName(), reset.getComponent().getClassName());
		assertEquals("com.example.notes", reset.getStringExtra("pkg"));
		// This second lock is built from a pkg extra alone, with no foreground event. Back on it
		// sends a home intent, and the service stops itself.
		lock = lock(new Intent().putExtra("pkg", "com.example.notes")).get();
		lock.lockView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(nextActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(shadowOf(lock).isStoppedBySelf());
	}

	@Test
	public void wrongPatternsShowWrongAndOpenTheReset() {
		AppUtils.saveSharedPreferences("locktype", "pattern", app());
		// Against this hash, drawing cells 0, 1, 2, 5 unlocks, and drawing 0, 1, 2, 4 is wrong.
		AppUtils.saveSharedPreferences("patterncode", AppUtils.SHA1("null0125"), app());
		LockService lock = lock(foreground("com.example.notes")).get();
		View pattern = lock.lockView.findViewById(com.zennolix.operose.R.id.lock);
		// Each wrong draw is followed by 500 ms of idling. The first three draws open nothing;
		// after the fourth, failedAttempts is 4 and the reset screen opens for Notes.
		for (int i = 0; i < 4; i++) {
			assertNull(nextActivity());
			draw(pattern, 0, 1, 2, 4);
			ShadowLooper.idleMainLooper(500, MILLISECONDS);
		}
		assertEquals(4, lock.failedAttempts);
		assertEquals("com.example.notes", nextActivity().getStringExtra("pkg"));
		lock = lock(new Intent().putExtra("pkg", "com.example.notes")).get();
		draw(lock.lockView.findViewById(com.zennolix.operose.R.id.lock), 0, 1, 2, 5);
		assertTrue(LockService.unlocked);
	}

	@Test
	public void unlockedAppStaysOpenUntilItLeavesOrBriefExitRunsOut() {
		type(lock(foreground("com.example.notes")).get(), one, two, three, four);
		// After the right PIN, two seconds pass with no new lock. Going to the launcher starts
		// none either, but coming back to Notes starts one again.
		ShadowLooper.idleMainLooper(2000, MILLISECONDS);
		assertNull(shadowOf(app()).getNextStartedService());
		assertNull(foreground("com.example.launcher"));
		assertNotNull(foreground("com.example.notes"));

		AppUtils.saveSharedPreferences("is_brief_exit", true, app());
		// The lock requested just above is never run, so the unlocked state is set by hand before
		// the brief-exit checks.
		LockService.unlocked = true;
		foreground("com.example.launcher");
		assertNull(foreground("com.example.notes"));
		ShadowLooper.idleMainLooper(10000, MILLISECONDS);
		// Counting the 600 ms inside foreground(), Notes comes back after about 10.6 s away with
		// no lock, and after about 15.6 s away with one. The limit lies between those two times.
		foreground("com.example.launcher");
		ShadowLooper.idleMainLooper(10000, MILLISECONDS);
		assertNull(foreground("com.example.notes"));
		foreground("com.example.launcher");
		ShadowLooper.idleMainLooper(15000, MILLISECONDS);
		assertNotNull(foreground("com.example.notes"));
	}

	@Test
	public void appsNotInTheListAreNeverLocked() {
		installApp("com.example.maps", "Maps", false, false);
		assertNotNull(foreground("com.example.notes"));
		// Leaving Notes for the launcher starts no lock but stops LockService. Maps is not in the
		// saved list, so it neither starts nor stops one.
		assertNull(foreground("com.example.launcher"));
		assertEquals(LockService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
		assertNull(foreground("com.example.maps"));
		assertNull(shadowOf(app()).getNextStoppedService());
	}

	@Test
	public void newAppIsOfferedForLocking() throws Exception {
		installApp("com.example.game", "Game", false, false);
		app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
		idle();
		// The broadcast for the new package starts SaveBitmaps, which is then run by hand. await
		// waits for a non-empty file named after the package before the offer opens.
		Intent save = shadowOf(app()).getNextStartedService();
		assertEquals(SaveBitmaps.class.getName(), save.getComponent().getClassName());
		Robolectric.buildService(SaveBitmaps.class, save).create().startCommand(0, 1);
		await(() -> new File(app().getFilesDir(), "com.example.game").length() > 0);
		AddNewPackage offer = start(AddNewPackage.class, nextActivity());
		assertEquals("Do you want to lock Game", text(offer.getWindow().getDecorView(), message));
		click(offer, cancel);
		// Cancel leaves the list unchanged, while ok appends the package after a dash.
		assertEquals("com.example.notes", AppUtils.getSavedSharedPreferences("package", app()));
		offer = start(AddNewPackage.class, new Intent().putExtra("pkg", "com.example.game"));
		click(offer, ok);
		assertEquals("com.example.notes-com.example.game", AppUtils.getSavedSharedPreferences("package", app()));

		AppUtils.saveSharedPreferences("ask_to_lock_new_app", false, app());
		app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
		idle();
		assertNull(nextActivity());
	}

	@Test
	public void lockWithoutAPackageCountsDownAndEnds() throws Exception {
		LockService lock = lock(new Intent()).get();
		type(lock, forget_pass);
		assertNull(nextActivity());
		// Moving startTime 9000 ms into the past counts nine seconds as already gone, so the loop
		// only waits out the rest. It gives up after 100 rounds of a 50 ms sleep and 100 ms of
		// idling.
		lock.startTime -= 9000;
		for (int i = 0; i < 100 && !shadowOf(lock).isStoppedBySelf(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper(100, MILLISECONDS);
		}
		assertTrue(lock.countdownText.getText().toString().startsWith("App Lock will exit in"));
		assertTrue(shadowOf(lock).isStoppedBySelf());
	}
}

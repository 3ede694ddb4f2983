/*
 * JUnit base class that every test extends; before each test it clears static state and starts an
 * ApplockServer, and after each test it stops that server.
 */
package com.zennolix;

import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;

import com.zennolix.service.ForeverService;
import com.zennolix.service.LockService;
import com.nostra13.universalimageloader.core.ImageLoader;

import applock.server.ApplockServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Base of the tests: each test is a fresh device, so the library singleton made for the previous
 * test's application and the app's own statics are reset, and the device gets its id. The app talks
 * to the replacement server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected ApplockServer server;

	@Before
	public void freshDevice() throws Exception {
		// LocalBroadcastManager caches its instance in a static field; clearing it by reflection
		// makes the next getInstance build one for the current application.
		Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		ForeverService.lockScreenVisible = false;
		LockService.unlocked = false;
		Settings.Secure.putString(TestSupport.app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		server = TestSupport.startServer();
	}

	@After
	public void stopServer() {
		// Runs after every test, passing or failing, so each test's server is stopped before the
		// next test starts its own.
		server.stop();
	}
}

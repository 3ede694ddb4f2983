/*
 * Takes the lock view off the window manager, then destroys the ad view if one exists.
 */
package com.zennolix.service;

final class LockViewCleanup implements Runnable {
	final LockService service;

	LockViewCleanup(LockService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.windowManager.removeView(service.lockView);
		if (service.adView != null)
			service.adView.destroy();
	}
}

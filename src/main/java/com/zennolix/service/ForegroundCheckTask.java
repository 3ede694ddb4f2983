/*
 * Runs checkForeground, then reposts itself on the service's Handler every CHECK_INTERVAL until
 * the service removes it.
 */
package com.zennolix.service;

final class ForegroundCheckTask implements Runnable {
	final ForeverService service;

	ForegroundCheckTask(ForeverService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.checkForeground();
		service.handler.postDelayed(this, ForeverService.CHECK_INTERVAL);
	}
}

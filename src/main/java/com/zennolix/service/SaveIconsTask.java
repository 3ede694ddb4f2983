/*
 * Runnable that calls saveIcons on its SaveBitmaps on whatever thread runs it.
 */
package com.zennolix.service;

final class SaveIconsTask implements Runnable {
	final SaveBitmaps service;

	SaveIconsTask(SaveBitmaps service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.saveIcons();
	}
}

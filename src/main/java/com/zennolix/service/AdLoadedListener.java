/*
 * Ad callback that makes the lock service's ad view visible only after an ad has loaded.
 */
package com.zennolix.service;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class AdLoadedListener extends AdListener {
	final LockService service;

	AdLoadedListener(LockService service) {
		this.service = service;
	}

	@Override
	public final void onAdLoaded() {
		service.adView.setVisibility(View.VISIBLE);
	}
}

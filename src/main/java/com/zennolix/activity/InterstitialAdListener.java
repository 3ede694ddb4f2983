/*
 * Reacts to interstitial ad events. A load marks the holder's ad as loaded, shows it and announces
 * it to the app with a local "showads" broadcast. Failures are only logged with their error code.
 */
package com.zennolix.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.zennolix.util.ContextAdListener;

final class InterstitialAdListener extends ContextAdListener {

	final InterstitialAdHolder host;
	
	InterstitialAdListener(final InterstitialAdHolder host, final Context context) {
		super(context);
		this.host = host;
	}

	@Override
	public final void onAdClosed() {
		super.onAdClosed();
	}

	@Override
	public final void onAdFailedToLoad(final int code) {
		super.onAdFailedToLoad(code);
		// The numeric code comes from the ad library and is logged without interpretation.
		Log.v("adloaded", "==>adloaded " + code);
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		host.adLoaded=true;
		host.showInterstitial();
		LocalBroadcastManager.getInstance(context)
				.sendBroadcast(new Intent("showads"));
		Log.v("adloaded", "==>adloaded");
	}
}

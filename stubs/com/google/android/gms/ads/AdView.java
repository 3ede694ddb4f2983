/*
 * Stand-in for Google's banner ad view (Play services and the ad server can't be had here): a load
 * answers onAdLoaded on the main thread, and the banner is a plain blank strip.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

	private AdListener adListener = new AdListener();

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
		setMinimumHeight(100);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		// Always reports a load here; Play services fetches an ad and can call onAdFailedToLoad.
		new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded());
	}

	public void destroy() {
	}
}

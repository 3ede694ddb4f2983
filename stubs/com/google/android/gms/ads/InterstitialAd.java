/*
 * Stand-in for Google's interstitial ad (Play services and the ad server can't be had here): a load
 * answers onAdLoaded on the main thread, and show() opens a plain blank ad whose closing calls
 * onAdClosed.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class InterstitialAd {

	private final Context context;
	private AdListener adListener = new AdListener();
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			adListener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Opens an ad even when none has loaded, unlike Play services, which shows nothing until a
	 * load finishes.
	 */
	public void show() {
		loaded = false;
		Dialog ad = new Dialog(context);
		TextView blank = new TextView(context);
		blank.setText("Ad");
		blank.setPadding(48, 48, 48, 48);
		ad.setContentView(blank);
		ad.setOnDismissListener(dialog -> adListener.onAdClosed());
		ad.show();
	}
}

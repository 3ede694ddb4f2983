/*
 * Wraps one InterstitialAd whose unit id is the ad_unit_id string. The id and an
 * InterstitialAdListener built with this holder are set before the first load, so that load's
 * callbacks reach the listener.
 */
package com.zennolix.activity;

import android.content.Context;

import com.zennolix.operose.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A plain holder for one interstitial ad, not an Activity. Building it starts a load at once.
 */
public class InterstitialAdHolder {
	private InterstitialAd interstitialAd;
	boolean adLoaded;

	public InterstitialAdHolder(Context context) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(context.getResources().getString(
				R.string.ad_unit_id));
		interstitialAd.setAdListener(new InterstitialAdListener(this, context));
		// A load is requested right away so an ad may be ready before showInterstitial is called.
		loadInterstitial();
	}

	/**
	 * Each call builds a new request and loads it into the same ad object, so it can be called
	 * again later for another ad.
	 */
	public void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Does nothing while no ad has finished loading. No load is retried here.
	 */
	public void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
}

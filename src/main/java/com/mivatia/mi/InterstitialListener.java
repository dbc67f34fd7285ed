package com.mivatia.mi;

import com.google.android.gms.ads.AdListener;

/**
 * Holds the activity so onAdLoaded() can reach its interstitialAd; the other callbacks do nothing.
 */
class InterstitialListener extends AdListener {
	final MainActivity activity;

	InterstitialListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		// Show the interstitial only once it has finished loading
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();

		}

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}

	@Override
	public void b() {

	}
}

// Stand-in for the Google Mobile Ads SDK: a() is called once an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void a() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void b() {
	}
}

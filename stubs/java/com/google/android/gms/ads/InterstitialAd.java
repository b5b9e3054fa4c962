// Stand-in for the Google Mobile Ads SDK: no network; a load succeeds at once and showing only
// logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Succeeds at once and ignores the request, whereas the SDK loads over the network.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		// Displays nothing; it only writes the log line that tests count.
		Log.i("InterstitialAd", "stand-in interstitial shown for " + adUnitId);
	}
}

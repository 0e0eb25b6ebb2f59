package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

/** Stand-in for the Google Mobile Ads interstitial. */
public class InterstitialAd {
	boolean loaded;

	public InterstitialAd(Context c) {}
	public void setAdUnitId(String unitId) {}
	public void loadAd() { new Handler().post(() -> loaded = true); }
	public boolean isLoaded() { return loaded; }

	public void show() {
		loaded = false;
		// Reloads after show; Google's needs a new loadAd.
		loadAd();
	}
}

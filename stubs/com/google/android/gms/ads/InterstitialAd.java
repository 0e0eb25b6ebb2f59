package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Google Mobile Ads interstitial: it loads again after each show. */
public class InterstitialAd {
	boolean loaded;

	public InterstitialAd(Context c) {}
	public void setAdUnitId(String unitId) {}
	public void loadAd() { new Handler(Looper.getMainLooper()).post(() -> loaded = true); }
	public boolean isLoaded() { return loaded; }

	public void show() {
		loaded = false;
		loadAd();
	}
}

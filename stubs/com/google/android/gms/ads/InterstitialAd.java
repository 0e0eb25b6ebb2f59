package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Google Mobile Ads interstitial. */
public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {}
	public void setAdUnitId(String unitId) {}
	public void setAdListener(AdListener l) { listener = l; }
	public void loadAd() { new Handler(Looper.getMainLooper()).post(() -> loaded = true); }
	public boolean isLoaded() { return loaded; }

	public void show() {
		loaded = false;
		listener.onAdClosed();
	}
}

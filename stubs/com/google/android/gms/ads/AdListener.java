package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads listener. */
public interface AdListener {
	void onAdLoaded();
	default void onAdOpened() {}
	default void onRewarded() {}
	default void onAdClosed() {}
}

package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/** Stand-in for the Google Mobile Ads rewarded video. */
public class RewardedVideoAd extends InterstitialAd {
	AdListener listener;

	public RewardedVideoAd(Context c) { super(c); }
	public void setAdListener(AdListener l) { listener = l; }
	public void pause(Context c) {}
	public void resume(Context c) {}

	@Override
	public void show() {
		// Fires all events at once; Google's play the video first.
		listener.onAdOpened();
		listener.onRewarded();
		listener.onAdClosed();
		super.show();
	}
}

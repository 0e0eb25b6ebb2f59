package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Google Mobile Ads rewarded video. */
public class RewardedVideoAd {
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener l) { listener = l; }
	public void loadAd(String unitId) { new Handler(Looper.getMainLooper()).post(() -> loaded = true); }
	public boolean isLoaded() { return loaded; }
	public void pause(Context c) {}
	public void resume(Context c) {}

	public void show() {
		loaded = false;
		listener.onRewardedVideoStarted();
		listener.onRewarded();
		listener.onRewardedVideoAdClosed();
	}
}

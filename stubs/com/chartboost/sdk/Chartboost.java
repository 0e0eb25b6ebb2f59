package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;

/** Stand-in for the ChartBoost SDK. */
public class Chartboost {
	public interface Delegate {
		void didDisplayRewardedVideo(String location);
		void didCompleteRewardedVideo(String location, int reward);
		void didCloseRewardedVideo(String location);
	}

	static Delegate delegate;
	static boolean video, showing;

	public static void startWithAppId(Activity a, String appId, String signature) {}
	public static void setDelegate(Delegate d) { delegate = d; }
	public static void onStart(Activity a) {}
	public static void onPause(Activity a) {}
	public static void onResume(Activity a) {}
	public static void onStop(Activity a) {}
	/**
	 * Caches only once a delegate is set; ChartBoost caches without one.
	 */
	public static void cacheRewardedVideo(String l) { new Handler().post(() -> video = delegate != null); }
	public static boolean hasRewardedVideo(String l) { return video; }
	public static void showInterstitial(String l) { showing = delegate != null; }

	public static boolean onBackPressed() {
		boolean closed = showing;
		showing = false;
		return closed;
	}

	public static void showRewardedVideo(String l) {
		video = false;
		delegate.didDisplayRewardedVideo(l);
		delegate.didCompleteRewardedVideo(l, 1);
		delegate.didCloseRewardedVideo(l);
		cacheRewardedVideo(l);
	}
}

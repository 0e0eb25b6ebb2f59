package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ChartBoost SDK: an interstitial shows until the back key closes it. */
public class Chartboost {
	private static ChartboostDelegate delegate;
	private static final Set<String> videos = new HashSet<String>();
	private static boolean showing;

	public static void startWithAppId(Activity a, String appId, String appSignature) {}
	public static void setDelegate(ChartboostDelegate d) { delegate = d; }
	public static void onCreate(Activity a) {}
	public static void onStart(Activity a) {}
	public static void onPause(Activity a) {}
	public static void onResume(Activity a) {}
	public static void onStop(Activity a) {}
	public static void cacheRewardedVideo(String location) { new Handler(Looper.getMainLooper()).post(() -> videos.add(location)); }
	public static boolean hasRewardedVideo(String location) { return videos.contains(location); }
	public static void showInterstitial(String location) { showing = true; }

	public static void showRewardedVideo(String location) {
		if (videos.remove(location)) {
			delegate.didDisplayRewardedVideo(location);
			delegate.didCompleteRewardedVideo(location, 1);
			delegate.didCloseRewardedVideo(location);
		}
	}

	public static boolean onBackPressed() {
		boolean closed = showing;
		showing = false;
		return closed;
	}
}

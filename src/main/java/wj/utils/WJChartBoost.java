/*
 * Starts ChartBoost with the id and signature from meta-data, caches and shows rewarded video at
 * the fixed "Default" location, and shows interstitials. Activity lifecycle calls and back presses
 * go straight to the SDK. The delegate, registered only in start, turns rewarded-video events into
 * engine calls 54, 53 with ret 1, and 55. Without a successful start, a video therefore produces
 * no engine calls.
 */
package wj.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.chartboost.sdk.Chartboost;

/** ChartBoost interstitials and rewarded video, at the default location unless one is given. */
public abstract class WJChartBoost {

	public static boolean isRewardVideoStarted = false;
	private static final String LOCATION = "Default";

	public static void start(Activity activity) {
		String appId = WJUtils.getMetaData("CHARTBOOST_APPID");
		String signature = WJUtils.getMetaData("CHARTBOOST_SIGNATURE");
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(signature)) {
			WJUtils.showMsgDialog("Error|Please put chartboost ids in meta-data.");
			return;
		}
		Chartboost.startWithAppId(activity, appId, signature);
		Chartboost.setDelegate(delegate);
	}

	public static void startVideo() {
		// Set before caching, so callers can tell a requested video from one never started;
		// whether it is ready is read through isRewardVideoCached.
		isRewardVideoStarted = true;
		Chartboost.cacheRewardedVideo(LOCATION);
	}

	public static boolean isRewardVideoCached() {
		return Chartboost.hasRewardedVideo(LOCATION);
	}

	public static void showRewardVideo() {
		Chartboost.showRewardedVideo(LOCATION);
	}

	public static void showInterstitial(String location) {
		Chartboost.showInterstitial(location == null ? LOCATION : location);
	}

	public static boolean onBackPressed() {
		// Returns the SDK's answer unchanged; the caller decides what a true answer means.
		return Chartboost.onBackPressed();
	}

	public static void onStart(Activity activity) {
		Chartboost.onStart(activity);
	}

	public static void onPause(Activity activity) {
		Chartboost.onPause(activity);
	}

	public static void onResume(Activity activity) {
		Chartboost.onResume(activity);
	}

	public static void onStop(Activity activity) {
		Chartboost.onStop(activity);
	}

	private static final Chartboost.Delegate delegate = new Chartboost.Delegate() {
		@Override
		public void didDisplayRewardedVideo(String location) {
			WJUtils.call_cpp_back(0, "", 54);
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			WJUtils.call_cpp_back(1, "", 53);
		}

		@Override
		public void didCloseRewardedVideo(String location) {
			WJUtils.call_cpp_back(0, "", 55);
		}
	};
}

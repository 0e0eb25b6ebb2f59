/*
 * Wraps one AppLovin incentivized interstitial kept in a static field, preloading it on start and
 * showing it on request. The shared listener sets isApplovinCached when an ad arrives, and
 * playVideo clears that flag before showing. A hidden ad reports 53 only when fully watched, and
 * always reports 55 afterwards.
 */
package wj.utils;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinIncentivizedInterstitial.Listener;

/** AppLovin rewarded video; WJUtilsJava reads isApplovinStarted and isApplovinCached. */
public abstract class WJApplovin {

	public static boolean isApplovinStarted = false;
	public static boolean isApplovinCached = false;
	private static AppLovinIncentivizedInterstitial incentivized;

	public static void startApplovin() {
		incentivized = AppLovinIncentivizedInterstitial.create(WJUtils.activityObj);
		// Set only after create, so a true flag means incentivized is non-null for playVideo.
		isApplovinStarted = true;
		incentivized.preload(listener);
	}

	public static void playVideo() {
		isApplovinCached = false;
		incentivized.show(WJUtils.activityObj, listener);
	}

	// Nothing to pause or resume.
	public static void onPause() {
	}

	public static void onResume() {
	}

	private static final Listener listener = new Listener() {
		@Override
		public void adReceived() {
			isApplovinCached = true;
		}

		@Override
		public void adDisplayed() {
			WJUtils.call_cpp_back(0, "", 54);
		}

		@Override
		public void adHidden(boolean fullyWatched) {
			if (fullyWatched) {
				WJUtils.call_cpp_back(1, "", 53);
			}
			WJUtils.call_cpp_back(0, "", 55);
		}
	};
}

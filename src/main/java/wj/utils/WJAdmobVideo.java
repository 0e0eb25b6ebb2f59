/*
 * Loads an Admob rewarded video from the ADMOB_VIDEO_ID unit and passes its open, reward and close
 * callbacks to the engine as 54, 53 with ret 1, and 55. startAdmobVideo must run first. Until it
 * does, video is null, isCached is false, and onPause and onResume do nothing.
 */
package wj.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Admob rewarded video (unit ADMOB_VIDEO_ID). */
public class WJAdmobVideo implements AdListener {

	private static WJAdmobVideo instance;
	private RewardedVideoAd video;

	public static WJAdmobVideo getInstance() {
		if (instance == null) {
			instance = new WJAdmobVideo();
		}
		return instance;
	}

	public static boolean hasInstance() {
		return instance != null;
	}

	public void startAdmobVideo() {
		String unitId = WJUtils.getMetaData("ADMOB_VIDEO_ID");
		if (TextUtils.isEmpty(unitId)) {
			WJLog.LOGE("error, no admobVideoId");
			return;
		}
		video = new RewardedVideoAd(WJUtils.activityObj);
		video.setAdUnitId(unitId);
		video.setAdListener(this);
		video.loadAd();
	}

	public boolean isCached() {
		return video != null && video.isLoaded();
	}

	public void playVideo() {
		// Assumes startAdmobVideo created video; before that this throws NullPointerException.
		video.show();
	}

	public void onPause(Activity activity) {
		if (video != null) {
			video.pause(activity);
		}
	}

	public void onResume(Activity activity) {
		if (video != null) {
			video.resume(activity);
		}
	}

	/**
	 * Readiness is polled through isCached, so the load event needs no action.
	 */
	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdOpened() {
		WJUtils.call_cpp_back(0, "", 54);
	}

	@Override
	public void onRewarded() {
		WJUtils.call_cpp_back(1, "", 53);
	}

	@Override
	public void onAdClosed() {
		WJUtils.call_cpp_back(0, "", 55);
	}
}

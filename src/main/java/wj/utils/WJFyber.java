/*
 * Starts Fyber with the meta-data app id and keeps one video request outstanding. The request
 * callback stores the ad's intent and sets isFyberCached. fyberPlay launches that intent for a
 * result, and onActivityResult reports the outcome and requests again. The activity must forward
 * onActivityResult and onResume here, because the result and the restart after a resume only
 * arrive through those.
 */
package wj.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.fyber.Fyber;

/** Fyber rewarded video and interstitials; once started, it serves 31, 51 and 52 alone. */
public abstract class WJFyber {

	public static boolean isFyberStarted = false;
	public static boolean isFyberCached = false;
	private static final int VIDEO_REQUEST_CODE = 8801;
	private static String appId;
	private static Intent videoIntent;

	public static void startFyber() {
		appId = WJUtils.getMetaData("FYBER_APPID");
		if (TextUtils.isEmpty(appId)) {
			WJUtils.showMsgDialog("Error|Please put fyber id in meta-data.");
			return;
		}
		Fyber.start(appId, WJUtils.activityObj);
		isFyberStarted = true;
		requestVideo();
	}

	private static void requestVideo() {
		Fyber.request(WJUtils.activityObj, intent -> {
			videoIntent = intent;
			isFyberCached = true;
		});
	}

	public static void fyberPlay() {
		// Only valid once isFyberCached is true, since videoIntent is set only by the request
		// callback.
		isFyberCached = false;
		WJUtils.activityObj.startActivityForResult(videoIntent, VIDEO_REQUEST_CODE);
		WJUtils.call_cpp_back(0, "", 54);
	}

	// 53 when the video was watched to the end, then 55 and a new request.
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for other request codes belong to the activity's other callers and are left
		// alone.
		if (requestCode != VIDEO_REQUEST_CODE) {
			return;
		}
		if (data != null && Fyber.FINISHED.equals(data.getStringExtra(Fyber.ENGAGEMENT_STATUS))) {
			WJUtils.call_cpp_back(1, "", 53);
		}
		WJUtils.call_cpp_back(0, "", 55);
		requestVideo();
	}

	public static void fyberShowInterstitial() {
		Fyber.request(WJUtils.activityObj, WJUtils.activityObj::startActivity);
	}

	public static void onResume() {
		if (isFyberStarted) {
			Fyber.start(appId, WJUtils.activityObj);
		}
	}
}

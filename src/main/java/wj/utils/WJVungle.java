package wj.utils;

import android.os.Handler;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

/**
 * Static state shared with WJUtilsJava, whose rewarded video selection reads isVungleStarted and
 * isVungleCached.
 */
public abstract class WJVungle {

	public static boolean isVungleStarted = false;
	public static boolean isVungleCached = false;
	private static Handler handler = null;

	public static void startVungle() {
		String newsdk = WJUtils.getMetaData("vungle_new_sdk");

		// Meta-data "vungle_new_sdk" must be exactly "yes".
		if ( newsdk == null || !newsdk.equals("yes")){
			WJUtils.alert("ERROR", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdVungle\ufffd\ufffd VideoFullScreenAdActivity.");
			return;
		}

		WJLog.LOGD("Vungle start.");

		String nid = WJUtils.getMetaData("VUNGLE_APPID");
		if (nid == null || nid.length() == 0) {
			WJUtils.showMsgDialog("Error|Please put vungle id in meta-data.");
			return;
		}

		isVungleStarted = true;

		// Created on the calling thread, so the listener's callbacks run there. That thread needs
		// a Looper.
		handler = new Handler();

		VunglePub.getInstance().init(WJUtils.activityObj, nid);

		// set the VunglePub EventListener
		VunglePub.getInstance().setEventListeners(vungleListener);
	}

	private static final EventListener vungleListener = new EventListener()
	{
		@Override
		public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked)
		{
			WJLog.LOGD("Vungle play ended, wasSuccessfulView=" + wasSuccessfulView
					+ ", wasCallToActionClicked=" + wasCallToActionClicked);

			// Waits 200 ms after the ad ends before sending callback 55.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					WJUtils.call_cpp_back(0, "", 55);
				}
			}, 200);
		}

		/**
		 * This callback is invoked when an ad becomes playable or not
		 *
		 * @param	isAdPlayable
		 *			true, if an ad is cached and ready for display, false if the ad should not be shown
		 */
		public void onAdPlayableChanged(boolean isAdPlayable)
		{
			WJLog.LOGD("Vungle playable changed: " + isAdPlayable);
			// Mirrors the SDK's playable state and gates playVideo.
			isVungleCached = isAdPlayable;
		}

		@Override
		public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis)
		{
			WJLog.LOGD("Vungle play completed: " + isCompletedView + (isCompletedView ? ", callback" : "" ));

			if ( isCompletedView ) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						WJUtils.call_cpp_back(1, "", 53);
					}
				}, 0);
			} else if ( !isVideoStarted ) {
				WJLog.LOGD("Vungle can't play current video, set cached false.");
				isVungleCached = false;
			}
		}

		@Override
		public void onAdStart()
		{
			isVideoStarted = true;
			WJLog.LOGD("Vungle play started.");

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					WJUtils.call_cpp_back(0, "", 54);
				}
			}, 0);
		}

		/**
		 * This callback is invoked when an ad is not available for display
		 *
		 * @param	reason
		 *			This is a human readable string explaining the context of the failure.
		 */
		public void onAdUnavailable(String reason)
		{
			WJLog.LOGD("Vungle unavailable: " + reason);
		}
	};

	public static void onPause() {
		if (isVungleStarted) {
			// call onPause
			VunglePub.getInstance().onPause();
		}
	}

	public static void onResume() {
		if (isVungleStarted) {
			// call onResume
			VunglePub.getInstance().onResume();
		}
	}

	private static boolean isVideoStarted = false;

	public static void playVideo() {
		if ( !isVungleStarted ) {
			return;
		}

		if (!isVungleCached) {
			WJLog.LOGD("Vungle video is not ready.");
			return;
		}

		WJLog.LOGD("Vungle start play video.");
		// Reset before each play, so onVideoView can tell whether this ad started.
		isVideoStarted = false;
		VunglePub.getInstance().playAd();
	}
}

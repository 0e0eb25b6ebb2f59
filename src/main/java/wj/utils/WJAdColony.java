/*
 * Requests one AdColony rewarded ad for the zone named in meta-data and keeps it in video once the
 * request fills. It shows that ad on demand, and the listener callbacks pass open, reward and
 * close on to the engine through call_cpp_back. startAdColony has to run before isAdColonyReady
 * can turn true. Each shown ad is dropped, so only a later onRequestFilled makes the next play
 * possible.
 */
package wj.utils;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;

/** AdColony rewarded video in the zone ADCOLONY_ZONEID. */
public class WJAdColony implements AdColony.Listener {

	private static WJAdColony instance;
	private AdColony.Interstitial video;
	private String alterText;

	public static WJAdColony getInstance() {
		if (instance == null) {
			instance = new WJAdColony();
		}
		return instance;
	}

	public static boolean hasInstance() {
		return instance != null;
	}

	public void startAdColony(String storeName) {
		String appId = WJUtils.getMetaData("ADCOLONY_APPID");
		String zoneId = WJUtils.getMetaData("ADCOLONY_ZONEID");
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(zoneId)) {
			WJUtils.showMsgDialog("Error|Please put adcolony ids in meta-data.");
			return;
		}
		AdColony.configure(WJUtils.activityObj, "store:" + storeName, appId, zoneId);
		AdColony.requestInterstitial(zoneId, this);
	}

	public boolean isAdColonyReady() {
		return video != null;
	}

	public void adColonyPlayVideo(String alterText) {
		this.alterText = alterText;
		// Precondition: isAdColonyReady must be true, because a null video throws here.
		video.show();
		video = null;
	}

	@Override
	public void onRequestFilled(AdColony.Interstitial ad) {
		video = ad;
	}

	@Override
	public void onOpened() {
		WJUtils.call_cpp_back(0, "", 54);
	}

	@Override
	public void onReward() {
		WJUtils.call_cpp_back(1, "", 53);
		if (!TextUtils.isEmpty(alterText)) {
			// alterText goes through showMsgDialog, so "Thanks|Watched." shows a dialog titled
			// "Thanks"; null or empty text shows nothing.
			WJUtils.showMsgDialog(alterText);
		}
	}

	@Override
	public void onClosed() {
		WJUtils.call_cpp_back(0, "", 55);
	}
}

/*
 * Routes numbered handler messages to ad SDK wrappers (Admob banners and interstitials,
 * ChartBoost, Fyber, Applovin, Vungle, AdColony), and forwards activity lifecycle events to them
 * before calling the base class. Most starters pass through checkSdk, which caches its verdict
 * after the first call. For rewarded video, start seeds rewardedVideoPriorityList with a default
 * order, and updateMoreGameData may replace it from a server on the handler thread.
 * isAnyRewardVideoReady and playRewardedVideo walk that list and pick the first network that is
 * started and cached, but a started Fyber takes precedence.
 */
package wj.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

public abstract class WJUtilsJava extends WJUtils implements Handler.Callback {

	/**
	 * Network names in the order they are tried for rewarded video; names are matched by exact
	 * string, so any name other than the five checked below is skipped.
	 */
	protected ArrayList<String> rewardedVideoPriorityList = new ArrayList<String>();

    @Override
    public void start(WJUtilsInterface wuif) {
        super.start(wuif);

        // Default order, used until a server response replaces the whole list.
        rewardedVideoPriorityList.add("Admob");
        rewardedVideoPriorityList.add("ChartBoost");
        rewardedVideoPriorityList.add("Applovin");
        rewardedVideoPriorityList.add("Vungle");
        rewardedVideoPriorityList.add("AdColony");
    }

    @Override
	protected boolean onHandleMessage(Message msg) {
		// Stays false only for message types not listed below; 92 is accepted but does nothing.
		boolean ret = false;
		int msgtype = msg.what;

		// param is null when the bundle has no "param" entry; only cases 12, 31, 41 and 51 read
		// it.
		String param = msg.getData().getString("param");

		switch (msgtype) {
		case 12:
			showAds(param);
			ret = true;
			break;

		case 13:
			hideAds(false);
			ret = true;
			break;

		case 31:
			// With Fyber started, its interstitial is shown and param is ignored; otherwise
			// ChartBoost receives param.
			if (WJFyber.isFyberStarted) {
				WJFyber.fyberShowInterstitial();
			} else {
				WJChartBoost.showInterstitial(param);
			}
			ret = true;
			break;

		case 35:
			removeAds();
			ret = true;
			break;

		case 41:
			WJAdmob.prepareInterstitialAd(activityInterface, param);
			ret = true;
			break;

		case 42:
			WJAdmob.showInterstitialAd();
			ret = true;
			break;

		case 51:
			playRewardedVideo(param);
			ret = true;
			break;

		case 92:
			ret = true;
			break;
		}

		return ret;
	}

	@Override
	protected String onHandleRetStringMessage(int msgtype, String param) {
		// Unlisted types return null.
		String result = null;

		switch (msgtype) {
		case 32:
			result = onBackPressed();
			break;

		case 36:
			result = WJAdmob.isAdsVisible() ? "Y" : "N";
			break;

		case 52:
			// Once Fyber is started, only its cached flag decides the answer; otherwise any ready
			// network in the priority list gives "1".
			if (WJFyber.isFyberStarted) {
				if (WJFyber.isFyberCached) {
					result = "1";
				} else {
					result = "0";
				}
			} else {
				result = isAnyRewardVideoReady() ? "1" : "0";
			}
			break;

		case 57:
			result = WJAdmob.isAdsReallyVisible() ? "Y" : "N";
			break;

		case 93:
			result = "0";
			break;

		case 102:
			result = WJAdmob.getAdsSize(activityInterface, param);
			break;
		}

		return result;
	}

	@Override
	public void onStart() {
		WJChartBoost.onStart(getActivity());
		super.onStart();
	}

	@Override
	public void onPause() {
		// The Admob video object is only forwarded to when hasInstance reports that one exists.
		if (WJAdmobVideo.hasInstance()) {
			WJAdmobVideo.getInstance().onPause(getActivity());
		}
		WJChartBoost.onPause(getActivity());
		WJApplovin.onPause();
		WJVungle.onPause();

		super.onPause();
	}

	@Override
	public void onResume(int splash_img_res, long initOppCall, long sdkInitSub) {
		if (WJAdmobVideo.hasInstance()) {
			WJAdmobVideo.getInstance().onResume(getActivity());
		}
		WJChartBoost.onResume(getActivity());
		WJApplovin.onResume();
		WJVungle.onResume();
		WJFyber.onResume();

		super.onResume(splash_img_res, initOppCall, sdkInitSub);
	}

	@Override
	public void onStop() {
		WJChartBoost.onStop(getActivity());

		super.onStop();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		WJFyber.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected void showAds(String mode) {
		WJAdmob.showAds(activityInterface, mode);
	}

	protected void showAds() {
		WJAdmob.showAds(activityInterface);
	}

	protected void hideAds(boolean fromOnPause) {
		WJAdmob.hideAds(activityInterface, fromOnPause);
	}

	protected void removeAds() {
		WJAdmob.removeAds(activityInterface);
	}

	@SuppressWarnings("unused")
	protected boolean isAdShowing() {
		return WJAdmob.isAdsVisible();
	}

	public void startChartBoost() {
		if (checkSdk()) {
			WJChartBoost.start(activityObj);
		}
	}

	public void startChartBoostVideo() {
		if (checkSdk()) {
			WJChartBoost.startVideo();
		}
	}

	@Override
	public String onBackKeyPressed() {
		// Maps ChartBoost's boolean result to "1" or "0".
		if (WJChartBoost.onBackPressed()) {
			return "1";
		} else {
			return "0";
		}
	}

	public void startAdColony() {
		if (checkSdk()) {
			WJAdColony.getInstance().startAdColony(getStoreName());
		}
	}

	/**
	 * Memo for checkSdk: once checkedSdk is set, later calls return checkedSdkResult without
	 * reading meta-data or alerting again.
	 */
	private boolean checkedSdk = false;
	private boolean checkedSdkResult = true;

	protected boolean checkSdk() {
		if (checkedSdk) {
			return checkedSdkResult;
		}

		checkedSdk = true;
		// The flag is set before any alert, so the alert appears at most once for the object's
		// lifetime.
		checkedSdkResult = true;

		// an Admob video or interstitial id in meta-data blocks the other SDKs
		String admobVideoId = getMetaData("ADMOB_VIDEO_ID");
		if (admobVideoId != null && admobVideoId.length() > 0) {
			checkedSdkResult = false;
			alert("ERROR", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdAdmob Video\ufffd\ufffd\ufffd\ufffd\u04e6\ufffd\u0675\ufffd\ufffd\u00f4\u02f7\ufffd\ufffd\ufffd\ufffd\ufffd");
			return false;
		}
		// The video id is checked first, so at most one of the two alerts is shown.
		String admobInterstitialId = getMetaData("ADMOB_INTERSTITIAL_ID");
		if (admobInterstitialId != null && admobInterstitialId.length() > 0) {
			checkedSdkResult = false;
			alert("ERROR", "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdAdmob Video\ufffd\ufffd\ufffd\ufffd\u04e6\ufffd\u0675\ufffd\ufffd\u00f4\u02f7\ufffd\ufffd\ufffd\ufffd\ufffd");
			return false;
		}

		return true;
	}

	public void startMMediaForAdmob() {
	}

	public void startFyber() {
		if (checkSdk()) {
			WJFyber.startFyber();
		}
	}

	public void startApplovin() {
		if (checkSdk()) {
			WJApplovin.startApplovin();
		}
	}

	public void startVungle() {
		if (checkSdk()) {
			WJVungle.startVungle();
		}
	}

	public void startSupersonic(){
	}

	/**
	 * Unlike the other starters, this does not go through checkSdk.
	 */
	public void startAdmobVideo() {
		WJAdmobVideo.getInstance().startAdmobVideo();
	}

	public void startAdmobInterstitial() {
		String nid = getMetaData("ADMOB_INTERSTITIAL_ID");
		// A null or empty interstitial id is logged and nothing is prepared.
		if (nid == null || nid.length() == 0) {
			WJLog.LOGE("error, no admobInterstitialId");
			return;
		}
		WJAdmob.prepareInterstitialAd(activityInterface, nid);
	}

	@Override
	public void updateMoreGameData(String jsonStr) {
		super.updateMoreGameData(jsonStr);

		// 获取视频广告的优先级
		String[] ps = jsonStr.split(",");
		// jsonStr must have at least three comma-separated fields, with the app id in the third;
		// fewer fields throws ArrayIndexOutOfBoundsException here, after super has already run.
		final String thisAppId = ps[2];
		// The request runs on a new thread, so network I/O stays off the caller's thread; the
		// result is posted through handler, so the list is replaced on that handler's thread.
		new Thread() {
			public void run() {
				StringBuilder sb = new StringBuilder("http://ads.example/videoAds/videoAdsPriority.jsp");
				sb.append("?platform=").append(getPlatformName());
				sb.append("&appid=").append(thisAppId);
				sb.append("&lang=").append(Locale.getDefault().getLanguage());

				InputStream is = null;
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(sb.toString()).openConnection();

					is = conn.getInputStream();
					// Reads at most 512 bytes into one buffer, each read filling from offset len.
					// The loop stops when read returns -1 or 0, and also once the buffer is full,
					// because the requested length becomes zero. For example, reads of 300 and
					// then 212 give len 512, and the next read asks for 0 bytes and returns 0.
					int len = 0;
					int readed;
					byte[] tmp = new byte[512];
					while (true) {
						readed = is.read(tmp, len, 512 - len);
						if (readed > 0) {
							len += readed;
						} else {
							break;
						}
					}
					// Bytes are decoded with the platform default charset.
					final String text = new String(tmp, 0, len);
					handler.post(new Runnable() {

						@Override
						public void run() {
							// An empty body splits into one empty string, which matches no
							// network, so no rewarded video would be found ready.
							String[] ps = text.split(",");
							// 优先级以从服务器的为准
							rewardedVideoPriorityList.clear();
							for (String p : ps) {
								rewardedVideoPriorityList.add(p);
							}
						}
					});
				} catch (Exception e) {
					// Any failure leaves the current priority list unchanged.
					WJLog.LOGD("request rewarded video priority failed:" + e.getMessage());
				} finally {
					// Errors while closing are swallowed, so cleanup cannot throw out of the
					// thread.
					try {
						if (is != null) {
							is.close();
						}
						if (conn != null) {
							conn.disconnect();
						}
					} catch (Exception e) {
					}
				}
			}
		}.start();
	}

	protected boolean isAnyRewardVideoReady() {
		// Returns true at the first name whose network is started or instantiated and cached;
		// these conditions mirror playRewardedVideo, so a "ready" answer leads to an actual
		// playback.
		for (int c = rewardedVideoPriorityList.size(), i = 0; i < c; i++) {
			String adName = rewardedVideoPriorityList.get(i);
			if (adName.equals("Admob") && WJAdmobVideo.hasInstance() && WJAdmobVideo.getInstance().isCached()) {
				return true;
			} else if (adName.equals("ChartBoost") && WJChartBoost.isRewardVideoStarted
					&& WJChartBoost.isRewardVideoCached()) {
				return true;
			} else if (adName.equals("Applovin") && WJApplovin.isApplovinStarted && WJApplovin.isApplovinCached) {
				return true;
			} else if (adName.equals("Vungle") && WJVungle.isVungleStarted && WJVungle.isVungleCached) {
				return true;
			} else if (adName.equals("AdColony") && WJAdColony.hasInstance() && WJAdColony.getInstance().isAdColonyReady()) {
				return true;
			}
		}
		return false;
	}

	protected void playRewardedVideo(String alterText) {
		// When Fyber is started it bypasses the list and plays only if cached. Otherwise the first
		// ready network in priority order plays and the method returns; alterText reaches only
		// AdColony.
		if (!WJFyber.isFyberStarted) {
			for (int c = rewardedVideoPriorityList.size(), i = 0; i < c; i++) {
				String adName = rewardedVideoPriorityList.get(i);
				if (adName.equals("Admob") && WJAdmobVideo.hasInstance() && WJAdmobVideo.getInstance().isCached()) {
					WJAdmobVideo.getInstance().playVideo();
					return;
				} else if (adName.equals("ChartBoost") && WJChartBoost.isRewardVideoStarted
						&& WJChartBoost.isRewardVideoCached()) {
					WJChartBoost.showRewardVideo();
					return;
				} else if (adName.equals("Applovin") && WJApplovin.isApplovinStarted && WJApplovin.isApplovinCached) {
					WJApplovin.playVideo();
					return;
				} else if (adName.equals("Vungle") && WJVungle.isVungleStarted && WJVungle.isVungleCached) {
					WJVungle.playVideo();
					return;
				} else if (adName.equals("AdColony") && WJAdColony.hasInstance() && WJAdColony.getInstance().isAdColonyReady()) {
					WJAdColony.getInstance().adColonyPlayVideo(alterText);
					return;
				}
			}
			// Reached when no listed network is ready, including when the list is empty.
			WJLog.LOGD("rewarded video is not ready.");
		} else {
			if (WJFyber.isFyberCached) {
				WJFyber.fyberPlay();
			} else {
				WJLog.LOGD("fyber rewarded video is not ready.");
			}
		}
	}

	@Override
	protected String getGAID(Context context) {
		String result;
		try {
			// Any exception, such as Play services being unavailable or a call from the main
			// thread, yields an empty string instead of an id.
			AdvertisingIdClient.Info idInfo = AdvertisingIdClient
					.getAdvertisingIdInfo(context);
			result = idInfo.getId();
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}
}

/*
 * Shows a single Admob banner, created on the first showAds and from then on only moved between
 * top and bottom and made visible or hidden. It also keeps one interstitial, which must be
 * prepared before it can show. All state sits in static fields shared by every caller. adsLoaded
 * turns true once the banner reports its load, and removeAds sets adsRemoved for good, so every
 * later showAds returns at once.
 */
package wj.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout.LayoutParams;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/** Admob banner (unit ADMOB_ID) and interstitial on the game's activity. */
public abstract class WJAdmob {

	private static AdView adView;
	private static boolean adsLoaded;
	private static boolean adsRemoved;
	private static InterstitialAd interstitialAd;

	public static void showAds(WJUtilsInterface wuif, String mode) {
		if (adsRemoved) {
			return;
		}
		// -2 is LayoutParams.WRAP_CONTENT; any mode other than "top", null included, docks the
		// banner at the bottom.
		LayoutParams lp = new LayoutParams(-2, -2, "top".equals(mode) ? Gravity.TOP : Gravity.BOTTOM);
		if (adView == null) {
			String nid = WJUtils.getMetaData("ADMOB_ID");
			if (TextUtils.isEmpty(nid)) {
				WJLog.LOGE("error, no admobId");
				return;
			}
			adView = new AdView(wuif.getActivity());
			adView.setAdUnitId(nid);
			adView.setAdListener(() -> adsLoaded = true);
			wuif.getActivity().addContentView(adView, lp);
			adView.loadAd();
		}
		// Applied on every call, so a repeat showAds can move an existing banner from bottom to
		// top.
		adView.setLayoutParams(lp);
		adView.setVisibility(View.VISIBLE);
	}

	public static void showAds(WJUtilsInterface wuif) {
		showAds(wuif, "bottom");
	}

	public static void hideAds(WJUtilsInterface wuif, boolean fromOnPause) {
		if (adView != null) {
			adView.setVisibility(View.GONE);
		}
	}

	public static void removeAds(WJUtilsInterface wuif) {
		hideAds(wuif, false);
		adsRemoved = true;
	}

	public static boolean isAdsVisible() {
		return adView != null && adView.getVisibility() == View.VISIBLE;
	}

	public static boolean isAdsReallyVisible() {
		// isAdsVisible can be true before anything has loaded; this also waits for the load
		// callback.
		return isAdsVisible() && adsLoaded;
	}

	// The banner is 320 by 50 dp.
	public static String getAdsSize(WJUtilsInterface wuif, String param) {
		float density = wuif.getActivity().getResources().getDisplayMetrics().density;
		// Converts dp to pixels: at density 2 this gives "640,100". param is not used.
		return Math.round(320 * density) + "," + Math.round(50 * density);
	}

	public static void prepareInterstitialAd(WJUtilsInterface wuif, String unitId) {
		interstitialAd = new InterstitialAd(wuif.getActivity());
		interstitialAd.setAdUnitId(unitId);
		interstitialAd.loadAd();
	}

	public static void showInterstitialAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			WJLog.LOGD("Admob interstitial is not ready.");
		}
	}
}

package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;

/** Stand-in for the AdColony SDK. */
public class AdColony {
	public interface Listener {
		void onRequestFilled(Interstitial ad);
		void onOpened();
		void onReward();
		void onClosed();
	}

	public static class Interstitial {
		Listener listener;

		public void show() {
			// Reports open, reward and close at once; AdColony's ads play first.
			listener.onOpened();
			listener.onReward();
			listener.onClosed();
			requestInterstitial(null, listener);
		}
	}

	public static void configure(Activity a, String clientOptions, String appId, String... zoneIds) {}

	public static void requestInterstitial(String zoneId, Listener l) {
		Interstitial ad = new Interstitial();
		ad.listener = l;
		new Handler().post(() -> l.onRequestFilled(ad));
	}
}

package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the AdColony SDK. */
public class AdColony {
	public static void configure(Activity a, String clientOptions, String appId, String... zoneIds) {}

	public static void requestInterstitial(String zoneId, AdColonyInterstitial.Listener l) {
		new Handler(Looper.getMainLooper()).post(() -> l.onRequestFilled(new AdColonyInterstitial(l)));
	}
}

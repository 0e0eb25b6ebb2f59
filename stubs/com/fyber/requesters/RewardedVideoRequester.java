package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.videos.RewardedVideoActivity;

/** Stand-in for the Fyber video request: the ad's activity intent arrives on the main looper. */
public class RewardedVideoRequester {
	private final RequestCallback callback;
	private final Class<?> activity;

	RewardedVideoRequester(RequestCallback c, Class<?> a) {
		callback = c;
		activity = a;
	}

	public static RewardedVideoRequester create(RequestCallback c) { return new RewardedVideoRequester(c, RewardedVideoActivity.class); }

	public void request(Context c) { new Handler(Looper.getMainLooper()).post(() -> callback.onAdAvailable(new Intent(c, activity))); }
}

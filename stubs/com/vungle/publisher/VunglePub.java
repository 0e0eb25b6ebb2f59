package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;

/** Stand-in for the Vungle SDK. */
public class VunglePub {
	static final VunglePub instance = new VunglePub();
	EventListener listener;

	public static VunglePub getInstance() { return instance; }
	public void init(Context c, String appId) { load(); }
	public void setEventListeners(EventListener... l) { listener = l[0]; }
	public void onPause() {}
	public void onResume() {}

	public void playAd() {
		listener.onAdStart();
		// Reports a finished view at once, unlike Vungle's playback.
		listener.onVideoView(true, 9, 9);
		listener.onAdEnd(true, false);
		load();
	}

	void load() {
		new Handler().post(() -> listener.onAdPlayableChanged(true));
	}
}

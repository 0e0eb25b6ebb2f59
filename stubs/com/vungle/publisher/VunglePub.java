package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Vungle SDK: an ad becomes playable after init and after each play. */
public class VunglePub {
	static final VunglePub instance = new VunglePub();
	EventListener[] listeners = {};

	public static VunglePub getInstance() { return instance; }
	public void init(Context c, String appId) { load(); }
	public void setEventListeners(EventListener... l) { listeners = l; }
	public void onPause() {}
	public void onResume() {}

	public void playAd() {
		for (EventListener l : listeners) {
			l.onAdStart();
			l.onVideoView(true, 9, 9);
			l.onAdEnd(true, false);
		}
		load();
	}

	void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			for (EventListener l : listeners) l.onAdPlayableChanged(true);
		});
	}
}

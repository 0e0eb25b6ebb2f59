package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Vungle SDK: an ad becomes playable after init and after each play. */
public class VunglePub {
	private static final VunglePub instance = new VunglePub();
	private EventListener[] listeners = {};

	public static VunglePub getInstance() { return instance; }
	public void init(Context context, String appId) { load(); }
	public void setEventListeners(EventListener... l) { listeners = l; }
	public void onPause() {}
	public void onResume() {}

	public void playAd() {
		for (EventListener l : listeners) {
			l.onAdPlayableChanged(false);
			l.onAdStart();
			l.onVideoView(true, 15000, 15000);
			l.onAdEnd(true, false);
		}
		load();
	}

	private void load() {
		new Handler(Looper.getMainLooper()).post(() -> {
			for (EventListener l : listeners) l.onAdPlayableChanged(true);
		});
	}
}

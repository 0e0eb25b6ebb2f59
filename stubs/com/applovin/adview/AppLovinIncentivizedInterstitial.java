package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for AppLovin's rewarded video. */
public class AppLovinIncentivizedInterstitial {
	public interface Listener {
		void adReceived();
		void adDisplayed();
		void videoPlaybackEnded(boolean fullyWatched);
		void adHidden();
	}

	boolean ready;

	public static AppLovinIncentivizedInterstitial create(Context c) { return new AppLovinIncentivizedInterstitial(); }

	public void preload(Listener l) {
		new Handler(Looper.getMainLooper()).post(() -> {
			ready = true;
			l.adReceived();
		});
	}

	public void show(Context c, Listener l) {
		ready = false;
		l.adDisplayed();
		l.videoPlaybackEnded(true);
		l.adHidden();
		preload(l);
	}
}

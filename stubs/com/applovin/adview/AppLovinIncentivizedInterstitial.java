package com.applovin.adview;

import android.content.Context;
import android.os.Handler;

/** Stand-in for AppLovin's rewarded video. */
public class AppLovinIncentivizedInterstitial {
	public interface Listener {
		void adReceived();
		void adDisplayed();
		void adHidden(boolean fullyWatched);
	}

	boolean ready;

	public static AppLovinIncentivizedInterstitial create(Context c) { return new AppLovinIncentivizedInterstitial(); }

	public void preload(Listener l) {
		new Handler().post(() -> {
			ready = true;
			l.adReceived();
		});
	}

	public void show(Context c, Listener l) {
		ready = false;
		// Calls back at once; AppLovin reports these as the ad plays.
		l.adDisplayed();
		l.adHidden(true);
		preload(l);
	}
}

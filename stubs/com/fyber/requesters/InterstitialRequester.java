package com.fyber.requesters;

import android.app.Activity;

/** Stand-in for the Fyber interstitial request: its ad is a blank activity. */
public class InterstitialRequester extends RewardedVideoRequester {
	InterstitialRequester(RequestCallback c) { super(c, Activity.class); }

	public static InterstitialRequester create(RequestCallback c) { return new InterstitialRequester(c); }
}

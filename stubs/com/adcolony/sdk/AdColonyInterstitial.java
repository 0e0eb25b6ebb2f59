package com.adcolony.sdk;

/** Stand-in for an AdColony ad. */
public class AdColonyInterstitial {
	public interface Listener {
		void onRequestFilled(AdColonyInterstitial ad);
		void onOpened(AdColonyInterstitial ad);
		void onReward(boolean success);
		void onClosed(AdColonyInterstitial ad);
	}

	final Listener listener;

	AdColonyInterstitial(Listener l) { listener = l; }

	public void show() {
		listener.onOpened(this);
		listener.onReward(true);
		listener.onClosed(this);
		AdColony.requestInterstitial(null, listener);
	}
}

package com.chartboost.sdk;

/** Stand-in for the ChartBoost delegate. */
public abstract class ChartboostDelegate {
	public void didDisplayRewardedVideo(String l) {}
	public void didCompleteRewardedVideo(String l, int reward) {}
	public void didCloseRewardedVideo(String l) {}
}

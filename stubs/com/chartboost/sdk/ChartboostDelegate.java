package com.chartboost.sdk;

/** Stand-in for the ChartBoost delegate. */
public abstract class ChartboostDelegate {
	public void didDisplayRewardedVideo(String location) {}
	public void didCompleteRewardedVideo(String location, int reward) {}
	public void didCloseRewardedVideo(String location) {}
}

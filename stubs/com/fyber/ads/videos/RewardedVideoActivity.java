package com.fyber.ads.videos;

/** Stand-in for Fyber's video activity and the status it finishes with. */
public class RewardedVideoActivity extends android.app.Activity {
	public static final String ENGAGEMENT_STATUS = "ENGAGEMENT_STATUS";
	public static final String REQUEST_STATUS_PARAMETER_FINISHED_VALUE = "CLOSE_FINISHED";
}

package com.fyber.ads.videos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for Fyber's video activity: it finishes as a video watched to the end. */
public class RewardedVideoActivity extends Activity {
	public static final String ENGAGEMENT_STATUS = "ENGAGEMENT_STATUS";
	public static final String REQUEST_STATUS_PARAMETER_FINISHED_VALUE = "CLOSE_FINISHED";

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setResult(RESULT_OK, new Intent().putExtra(ENGAGEMENT_STATUS, REQUEST_STATUS_PARAMETER_FINISHED_VALUE));
		finish();
	}
}

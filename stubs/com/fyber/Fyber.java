package com.fyber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/** Stand-in for the Fyber SDK: an ad comes as the intent of its activity. */
public class Fyber {
	public static final String ENGAGEMENT_STATUS = "ENGAGEMENT_STATUS";
	public static final String FINISHED = "CLOSE_FINISHED";

	public interface RequestCallback {
		void onAdAvailable(Intent intent);
	}

	public static void start(String appId, Activity a) {}

	public static void request(Context c, RequestCallback callback) {
		// Always fills; Fyber's requests can come back empty.
		new Handler().post(() -> callback.onAdAvailable(new Intent(c, Activity.class)));
	}
}

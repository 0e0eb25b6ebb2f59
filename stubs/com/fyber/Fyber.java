package com.fyber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Fyber SDK: a requested ad arrives on the main looper as the intent of its activity. */
public class Fyber {
	public static final String ENGAGEMENT_STATUS = "ENGAGEMENT_STATUS";
	public static final String FINISHED = "CLOSE_FINISHED";

	public interface RequestCallback {
		void onAdAvailable(Intent intent);
	}

	public static Fyber with(String appId, Activity a) { return new Fyber(); }
	public void start() {}

	public static void request(Context c, RequestCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onAdAvailable(new Intent(c, Activity.class)));
	}
}

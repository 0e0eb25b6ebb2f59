package com.fyber.requesters;

import android.content.Intent;

/** Stand-in for the Fyber request callback. */
public interface RequestCallback {
	void onAdAvailable(Intent intent);
}

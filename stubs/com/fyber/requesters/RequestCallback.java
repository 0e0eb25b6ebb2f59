package com.fyber.requesters;

/** Stand-in for the Fyber request callback. */
public interface RequestCallback {
	void onAdAvailable(android.content.Intent intent);
}

package com.vungle.publisher;

/** Stand-in for the Vungle SDK's listener. */
public interface EventListener {
	void onAdStart();
	void onVideoView(boolean completed, int watchedMillis, int durationMillis);
	void onAdEnd(boolean successful, boolean clicked);
	void onAdPlayableChanged(boolean playable);
}

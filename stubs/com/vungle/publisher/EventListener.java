package com.vungle.publisher;

/** Stand-in for the Vungle SDK's listener. */
public interface EventListener {
	void onAdStart();
	void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
	void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);
	void onAdPlayableChanged(boolean isAdPlayable);
}

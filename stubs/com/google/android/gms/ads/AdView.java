package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

/** Stand-in for the Google Mobile Ads banner. */
public class AdView extends android.view.View {
	AdListener listener;

	public AdView(Context c) { super(c); }
	public void setAdUnitId(String unitId) {}
	public void setAdListener(AdListener l) { listener = l; }
	/**
	 * Always reports onAdLoaded, never a failure.
	 */
	public void loadAd() { new Handler().post(listener::onAdLoaded); }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Stand-in for the Google Mobile Ads banner. */
public class AdView extends View {
	private AdListener listener;

	public AdView(Context context) { super(context); }
	public void setAdUnitId(String unitId) {}
	public void setAdListener(AdListener l) { listener = l; }
	public void loadAd() { new Handler(Looper.getMainLooper()).post(listener::onAdLoaded); }
}

package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.os.Looper;

import java.util.UUID;

/** Stand-in for the advertising-id service: a random id for the process, refused on the main thread. */
public class AdvertisingIdClient {
	private static final Info info = new Info();

	public static Info getAdvertisingIdInfo(Context context) {
		if (Looper.myLooper() == Looper.getMainLooper()) throw new IllegalStateException("called on the main thread");
		return info;
	}

	public static class Info {
		private final String id = UUID.randomUUID().toString();
		public String getId() { return id; }
	}
}

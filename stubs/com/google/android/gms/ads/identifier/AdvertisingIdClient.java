package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

/** Stand-in for the advertising-id service: one random id for the process. */
public class AdvertisingIdClient {
	static final Info info = new Info();

	public static Info getAdvertisingIdInfo(Context c) { return info; }

	public static class Info {
		/**
		 * Unlike Google's, this never throws on the main thread.
		 */
		final String id = UUID.randomUUID().toString();

		public String getId() { return id; }
	}
}

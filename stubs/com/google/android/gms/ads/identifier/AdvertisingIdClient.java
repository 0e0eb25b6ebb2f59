package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

/** Stand-in for the advertising-id service: a random id kept for the process. */
public class AdvertisingIdClient {
	private static final Info info = new Info();

	public static Info getAdvertisingIdInfo(Context context) { return info; }

	public static class Info {
		private final String id = UUID.randomUUID().toString();

		public String getId() { return id; }
	}
}

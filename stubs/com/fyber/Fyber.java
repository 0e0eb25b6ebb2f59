package com.fyber;

import android.app.Activity;

/** Stand-in for the Fyber SDK's entry. */
public class Fyber {
	public static Fyber with(String appId, Activity a) { return new Fyber(); }
	public void start() {}
}

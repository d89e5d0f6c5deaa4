// Stand-in for GoogleAnalytics of the Google Analytics SDK for Android v3.
// Hands out Trackers that only log their hits (android.util.Log); nothing is sent anywhere.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
	private static final GoogleAnalytics instance = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return instance;
	}

	/**
	 * Makes a new Tracker on each call; the real SDK hands back the same Tracker for a tracking
	 * id.
	 */
	public Tracker getTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}

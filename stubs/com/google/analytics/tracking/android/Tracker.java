// Stand-in for Tracker of the Google Analytics SDK for Android v3.
// Keeps the fields set on it and logs each hit (android.util.Log, tag "Analytics"); nothing is sent.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
	final String trackingId;
	final Map<String, String> fields = new HashMap<>();

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<>(fields);
		hit.putAll(params);
		Log.d("Analytics", trackingId + " " + hit);
	}
}

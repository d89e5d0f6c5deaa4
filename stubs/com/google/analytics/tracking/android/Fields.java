// Stand-in for Fields of the Google Analytics SDK for Android v3: the parameter key used by the code.
package com.google.analytics.tracking.android;

public class Fields {
	public static final String SCREEN_NAME = "&cd";
}

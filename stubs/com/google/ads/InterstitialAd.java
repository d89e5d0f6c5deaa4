// Stand-in for InterstitialAd of the Google AdMob Ads SDK (com.google.ads, whose ads answer
// isReady()/show()): no ad is ever loaded or shown, so isReady() is always false and show() does nothing.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd {
	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}

	public void loadAd(AdRequest request) {
	}
}

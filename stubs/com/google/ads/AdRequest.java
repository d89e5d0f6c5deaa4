// Stand-in for AdRequest of the Google AdMob Ads SDK (com.google.ads): an empty ad request; the
// InterstitialAd stand-in loads nothing with it.
package com.google.ads;

public class AdRequest {
}

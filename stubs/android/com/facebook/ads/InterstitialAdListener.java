package com.facebook.ads;

/** Stand-in for the ad service's InterstitialAdListener: adds displayed and dismissed. */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

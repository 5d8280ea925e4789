package com.facebook.ads;

/** Stand-in for the ad service's AdSize. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}

package com.facebook.ads;

/** Stand-in for the ad service's AdError. */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}

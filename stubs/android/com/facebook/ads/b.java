package com.facebook.ads;

/** Stand-in for the ad service's AdError. */
public class b {
    public final String message;

    public b(String message) {
        this.message = message;
    }
}

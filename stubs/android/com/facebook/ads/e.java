package com.facebook.ads;

/** Stand-in for the ad service's AdSize. */
public class e {
    public static final e c = new e();

    private e() {
    }
}

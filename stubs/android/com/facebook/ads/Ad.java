package com.facebook.ads;

/** Stand-in for the ad service's Ad. */
public interface Ad {
}

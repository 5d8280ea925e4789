package com.facebook.ads;

/** Stand-in for the ad service's InterstitialAdListener: adds displayed and dismissed. */
public interface j extends c {
    void a(a_2 ad);

    void b(a_2 ad);
}

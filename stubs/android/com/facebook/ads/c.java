package com.facebook.ads;

/** Stand-in for the ad service's AdListener. */
public interface c {
    void a(a_2 ad, b error);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}

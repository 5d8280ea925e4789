package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad service's InterstitialAd: there is no ad network, so a load reports an error and no ad shows. */
public class h implements a_2 {
    private j listener;

    public h(Context context, String placementId) {
    }

    public void a(j listener) {
        this.listener = listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(this, new b("No ad network"));
            }
        });
    }

    /** Shows nothing: no ad was loaded. */
    public boolean c() {
        return false;
    }

    public void b() {
        listener = null;
    }
}

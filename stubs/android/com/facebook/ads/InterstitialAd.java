package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ad service's InterstitialAd: there is no ad network, so a load reports an error and no ad shows. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * Ignores context and placementId.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, new AdError("No ad network"));
            }
        });
    }

    /** Shows nothing: no ad was loaded. */
    public boolean show() {
        return false;
    }

    public void destroy() {
        listener = null;
    }
}

package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** Stand-in for the ad service's banner AdView: there is no ad network, so a load reports an error and no ad shows. */
public class AdView extends RelativeLayout implements Ad {
    private AdListener listener;

    /**
     * Ignores placementId and size.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> {
            if (listener != null) {
                listener.onError(this, new AdError("No ad network"));
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}

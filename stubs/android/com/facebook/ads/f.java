package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** Stand-in for the ad service's banner AdView: there is no ad network, so a load reports an error and no ad shows. */
public class f extends RelativeLayout implements a_2 {
    private c listener;

    public f(Context context, String placementId, e size) {
        super(context);
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    public void a() {
        post(() -> {
            if (listener != null) {
                listener.a(this, new b("No ad network"));
            }
        });
    }

    public void b() {
        listener = null;
    }
}

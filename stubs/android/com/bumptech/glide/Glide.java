package com.bumptech.glide;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.manager.ActivityFragmentLifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;

/** Stand-in for the image library's entry point: the request manager of a context. */
public class Glide {
    private static RequestManager application;

    public static RequestManager with(Context context) {
        if (context instanceof FragmentActivity) {
            return RequestManagerRetriever.get().getSupportRequestManagerFragment(((FragmentActivity) context)
                    .getSupportFragmentManager()).getRequestManager();
        }
        // Every other context, a plain Activity included, shares this one manager; Glide gives an
        // Activity its own manager through a fragment.
        if (application == null) {
            application = new RequestManager(new ActivityFragmentLifecycle());
        }
        return application;
    }
}

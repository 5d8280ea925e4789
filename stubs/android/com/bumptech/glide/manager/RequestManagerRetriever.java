package com.bumptech.glide.manager;

import android.support.v4.app.FragmentManager;

import com.bumptech.glide.RequestManager;

/** Stand-in for the image library's RequestManagerRetriever: one root SupportRequestManagerFragment an activity, holding its request manager. */
public class RequestManagerRetriever {
    private static final String TAG = "com.bumptech.glide.manager";
    private static final RequestManagerRetriever retriever = new RequestManagerRetriever();

    public static RequestManagerRetriever get() {
        return retriever;
    }

    public SupportRequestManagerFragment getSupportRequestManagerFragment(FragmentManager manager) {
        SupportRequestManagerFragment root = (SupportRequestManagerFragment) manager.findFragmentByTag(TAG);
        if (root == null) {
            root = new SupportRequestManagerFragment();
            root.setRequestManager(new RequestManager(root.getGlideLifecycle()));
            // Commits at once, so the next lookup by tag finds this fragment; Glide commits
            // asynchronously and tracks pending fragments in a map instead.
            manager.beginTransaction().add(root, TAG).commitNowAllowingStateLoss();
        }
        return root;
    }
}

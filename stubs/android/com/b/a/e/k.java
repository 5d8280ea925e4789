package com.b.a.e;

import android.support.v4.app.FragmentManager;

import com.b.a.h_2;

/** Stand-in for the image library's RequestManagerRetriever: one root n an activity, holding its request manager. */
public class k {
    private static final String TAG = "com.b.a.manager";
    private static final k retriever = new k();

    public static k a() {
        return retriever;
    }

    public n a(FragmentManager manager) {
        n root = (n) manager.findFragmentByTag(TAG);
        if (root == null) {
            root = new n();
            root.a(new h_2(root.b()));
            manager.beginTransaction().add(root, TAG).commitNowAllowingStateLoss();
        }
        return root;
    }
}

package com.bumptech.glide.manager;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the image library's fragment lifecycle: hands start, stop and destroy on to its request managers. */
public class ActivityFragmentLifecycle {
    private final List<RequestManager> managers = new ArrayList<>();

    /**
     * A manager added after a start, stop or destroy gets no call for that state, unlike Glide,
     * which tells a new listener the current state at once.
     */
    public void add(RequestManager manager) {
        managers.add(manager);
    }

    public void onStart() {
        for (RequestManager manager : managers) {
            manager.onStart();
        }
    }

    public void onStop() {
        for (RequestManager manager : managers) {
            manager.onStop();
        }
    }

    public void onDestroy() {
        for (RequestManager manager : managers) {
            manager.onDestroy();
        }
    }
}

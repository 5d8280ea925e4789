package com.a.a;

import com.android.volley.RequestQueue;

/** Stand-in for the request library's RequestQueue: hands on to Volley's. */
public class l {
    private final RequestQueue queue;

    public l(RequestQueue queue) {
        this.queue = queue;
    }

    public <T> k<T> a(k<T> request) {
        queue.add(request.request);
        return request;
    }
}

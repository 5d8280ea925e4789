package com.a.a;

import com.android.volley.Request;

/** Stand-in for the request library's Request: hands on to a Volley request. */
public class k<T> {
    protected Request<T> request;

    public k<T> a(Object tag) {
        request.setTag(tag);
        return this;
    }
}

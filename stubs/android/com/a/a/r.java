package com.a.a;

/** Stand-in for the request library's VolleyError: why a request failed. */
public class r extends Exception {
    public r(Throwable cause) {
        super(cause);
    }
}

package com.a.a.a;

import com.a.a.k;
import com.a.a.m;
import com.a.a.r;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/** Stand-in for the request library's StringRequest: hands on to Volley's; l() gives the POST's form fields. */
public class i extends k<String> {
    public i(int method, String url, m.b<String> listener, m.a_2 errorListener) {
        request = new StringRequest(method, url, listener::a, error -> errorListener.a(new r(error))) {
            @Override
            protected Map<String, String> getParams() {
                return l();
            }
        };
    }

    protected Map<String, String> l() {
        return null;
    }
}

package com.b.a;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.b.a.e.a_2;
import com.b.a.e.k;

/** Stand-in for the image library's entry point: the request manager of a context. */
public class e_2 {
    private static h_2 application;

    public static h_2 b(Context context) {
        if (context instanceof FragmentActivity) {
            return k.a().a(((FragmentActivity) context).getSupportFragmentManager()).c();
        }
        if (application == null) {
            application = new h_2(new a_2());
        }
        return application;
    }
}

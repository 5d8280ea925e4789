package com.b.a.e;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.b.a.h_2;

import java.util.HashSet;

public class n extends android.support.v4.app.Fragment {
    private h_2 a;
    private n e;
    private final l c = new n.a_2();
    /**
     * A set, so a child added twice is held once, and removing it once drops it.
     */
    private final HashSet<n> d = new HashSet<>();
    private final com.b.a.e.a_2 b;

    public n() {
        // Supplies a fresh a_2 so the no-argument form still sets the final field b.
        this(new com.b.a.e.a_2());
    }

    @SuppressLint("ValidFragment")
    public n(com.b.a.e.a_2 b) {
        this.b = b;
    }

    private void a(n child) {
        d.add(child);
    }

    private void b(n child) {
        d.remove(child);
    }

    // Registers this fragment as a child of the root fragment of its activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        e = k.a().a(getActivity().getSupportFragmentManager());
        // Skipped when the returned fragment is this one, so a fragment never lists itself as its
        // own child.
        if (e != this) {
            e.a(this);
        }
    }

    public void a(h_2 value) {
        a = value;
    }

    public l ag() {
        return c;
    }

    com.b.a.e.a_2 b() {
        return b;
    }

    public h_2 c() {
        return a;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // e is null when onAttach never ran. Clearing it means a second onDetach does nothing.
        if (e != null) {
            e.b(this);
            e = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        b.a();
    }

    @Override
    public void onStop() {
        super.onStop();
        b.b();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // a stays null until a(h_2) is called, so earlier low-memory calls are ignored.
        if (a != null) {
            a.a();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b.c();
    }

    private class a_2 implements l {
    }
}

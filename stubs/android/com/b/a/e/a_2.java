package com.b.a.e;

import com.b.a.h_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the image library's fragment lifecycle: hands start, stop and destroy on to its request managers. */
public class a_2 {
    private final List<h_2> managers = new ArrayList<>();

    public void add(h_2 manager) {
        managers.add(manager);
    }

    public void a() {
        for (h_2 manager : managers) {
            manager.onStart();
        }
    }

    public void b() {
        for (h_2 manager : managers) {
            manager.onStop();
        }
    }

    public void c() {
        for (h_2 manager : managers) {
            manager.onDestroy();
        }
    }
}

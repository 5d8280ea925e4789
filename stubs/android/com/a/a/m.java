package com.a.a;

/** Stand-in for the request library's Response: its listeners. */
public class m {
    public interface b<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(r error);
    }
}

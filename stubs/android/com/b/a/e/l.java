package com.b.a.e;

/** Stand-in for the image library's request manager tree marker. */
public interface l {
}

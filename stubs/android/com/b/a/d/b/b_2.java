package com.b.a.d.b;

/** Stand-in for the image library's DiskCacheStrategy. */
public enum b_2 {
    ALL
}

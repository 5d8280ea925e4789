package com.bumptech.glide.load.engine;

/** Stand-in for the image library's DiskCacheStrategy. */
public enum DiskCacheStrategy {
    /**
     * Only ALL exists here; Glide also has NONE, SOURCE and RESULT.
     */
    ALL
}

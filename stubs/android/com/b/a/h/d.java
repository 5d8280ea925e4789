package com.b.a.h;

import android.graphics.drawable.Drawable;

import com.b.a.h.b.j;

/** Stand-in for the image library's RequestListener: told when a load is ready or failed; true keeps the image out of the view. */
public interface d<T, R extends Drawable> {
    boolean a(R resource, T model, j<R> target, boolean isFirstResource, boolean isFromMemoryCache);

    boolean a(Exception e, T model, j<R> target, boolean isFirstResource);
}

package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

/** Stand-in for the image library's RequestListener: told when a load is ready or failed; true keeps the image out of the view. */
public interface RequestListener<T, R extends Drawable> {
    boolean onResourceReady(R resource, T model, Target<R> target, boolean isFirstResource, boolean isFromMemoryCache);

    boolean onException(Exception e, T model, Target<R> target, boolean isFirstResource);
}

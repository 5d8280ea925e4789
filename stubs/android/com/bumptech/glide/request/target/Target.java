package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Stand-in for the image library's Target: the view that a load ends in. */
public class Target<R extends Drawable> {
    public final ImageView view;

    public Target(ImageView view) {
        this.view = view;
    }

    /**
     * Glide's Target is an interface; here show simply sets the drawable into the view.
     */
    public void show(R resource) {
        view.setImageDrawable(resource);
    }
}

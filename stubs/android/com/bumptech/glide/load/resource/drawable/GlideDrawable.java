package com.bumptech.glide.load.resource.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Stand-in for the image library's loaded drawable. */
public class GlideDrawable extends BitmapDrawable {
    /**
     * Concrete and a BitmapDrawable here; Glide's GlideDrawable is an abstract Animatable
     * drawable.
     */
    public GlideDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}

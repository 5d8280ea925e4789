package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.manager.ActivityFragmentLifecycle;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the image library's RequestManager: fetches and decodes images off the main thread and sets
 * them into views. Stopped, it holds finished loads until it starts again; destroyed, it sets no more.
 */
public class RequestManager {
    private final Map<String, Bitmap> memoryCache = new HashMap<>();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean paused;
    private boolean destroyed;

    public RequestManager(ActivityFragmentLifecycle lifecycle) {
        lifecycle.add(this);
    }

    public void onStart() {
        paused = false;
        for (Runnable load : waiting) {
            load.run();
        }
        waiting.clear();
    }

    public void onStop() {
        paused = true;
    }

    public void onDestroy() {
        destroyed = true;
        waiting.clear();
    }

    /** Low memory: drops the images it holds. */
    public void onLowMemory() {
        memoryCache.clear();
    }

    public Request load(String url) {
        return new Request(url);
    }

    public class Request {
        private final String url;
        private float sizeMultiplier = 1f;
        private boolean centerCrop;
        private int placeholder;
        private boolean skipMemoryCache;
        private RequestListener<String, GlideDrawable> listener;

        Request(String url) {
            this.url = url;
        }

        public Request sizeMultiplier(float sizeMultiplier) {
            this.sizeMultiplier = sizeMultiplier;
            return this;
        }

        /**
         * Only sets the view's scale type; Glide's centerCrop crops the bitmap itself with a
         * transformation.
         */
        public Request centerCrop() {
            centerCrop = true;
            return this;
        }

        public Request placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /** Accepted; the stand-in keeps no disk cache. */
        public Request diskCacheStrategy(DiskCacheStrategy strategy) {
            return this;
        }

        public Request listener(RequestListener<String, GlideDrawable> listener) {
            this.listener = listener;
            return this;
        }

        public Request skipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        /**
         * No earlier load into the same view is cancelled, unlike Glide, so a slower earlier load
         * can replace the image of a later one.
         */
        public void into(ImageView view) {
            if (centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            Target<GlideDrawable> target = new Target<>(view);
            // The cache is keyed by url alone and is emptied only by onLowMemory, unlike Glide's
            // LRU cache, whose keys include size and transformation; so a second load of the same
            // url at another sizeMultiplier gets the first bitmap.
            Bitmap cached = skipMemoryCache ? null : memoryCache.get(url);
            if (cached != null) {
                deliver(target, cached, null, true);
                return;
            }
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Bitmap bitmap = null;
                Exception error = null;
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap decoded = BitmapFactory.decodeStream(in);
                    if (decoded == null) {
                        throw new IOException("Not an image: " + url);
                    }
                    bitmap = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * sizeMultiplier)),
                            Math.max(1, Math.round(decoded.getHeight() * sizeMultiplier)), true);
                } catch (Exception e) {
                    error = e;
                }
                Bitmap loaded = bitmap;
                Exception failure = error;
                main.post(() -> deliver(target, loaded, failure, false));
            }).start();
        }

        private void deliver(Target<GlideDrawable> target, Bitmap bitmap, Exception error, boolean fromMemory) {
            if (destroyed) {
                return;
            }
            if (paused) {
                waiting.add(() -> deliver(target, bitmap, error, fromMemory));
            } else if (error != null) {
                if (listener != null) {
                    listener.onException(error, url, target, true);
                }
            } else {
                memoryCache.put(url, bitmap);
                GlideDrawable resource = new GlideDrawable(target.view.getResources(), bitmap);
                if (listener == null || !listener.onResourceReady(resource, url, target, true, fromMemory)) {
                    target.show(resource);
                }
            }
        }
    }
}

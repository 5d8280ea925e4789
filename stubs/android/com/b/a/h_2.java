package com.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.b.a.d.b.b_2;
import com.b.a.d.d.b.b;
import com.b.a.e.a_2;
import com.b.a.h.b.j;
import com.b.a.h.d;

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
public class h_2 {
    private final Map<String, Bitmap> memoryCache = new HashMap<>();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean paused;
    private boolean destroyed;

    public h_2(a_2 lifecycle) {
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
    public void a() {
        memoryCache.clear();
    }

    public Request a(String url) {
        return new Request(url);
    }

    public class Request {
        private final String url;
        private float sizeMultiplier = 1f;
        private boolean centerCrop;
        private int placeholder;
        private boolean skipMemoryCache;
        private d<String, b> listener;

        Request(String url) {
            this.url = url;
        }

        public Request a(float sizeMultiplier) {
            this.sizeMultiplier = sizeMultiplier;
            return this;
        }

        public Request c() {
            centerCrop = true;
            return this;
        }

        public Request a(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /** Accepted; the stand-in keeps no disk cache. */
        public Request a(b_2 strategy) {
            return this;
        }

        public Request a(d<String, b> listener) {
            this.listener = listener;
            return this;
        }

        public Request a(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public void a(ImageView view) {
            if (centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            j<b> target = new j<>(view);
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

        private void deliver(j<b> target, Bitmap bitmap, Exception error, boolean fromMemory) {
            if (destroyed) {
                return;
            }
            if (paused) {
                waiting.add(() -> deliver(target, bitmap, error, fromMemory));
            } else if (error != null) {
                if (listener != null) {
                    listener.a(error, url, target, true);
                }
            } else {
                memoryCache.put(url, bitmap);
                b resource = new b(target.view.getResources(), bitmap);
                if (listener == null || !listener.a(resource, url, target, true, fromMemory)) {
                    target.show(resource);
                }
            }
        }
    }
}

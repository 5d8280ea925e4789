package com.minonor.tyagi.fifadream11client.App;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Purpose - to provide global context throughout the life of the application
 * <p/>
 * Contains the volley for simplying the http request task
 */
public class MyApplication extends Application {
    /**
     * TAG for volley
     */
    public static final String TAG = "MyApplication";
    /**
     * instance of MyApplication
     */
    private static MyApplication instance;
    /**
     * Volley request queue
     */
    private RequestQueue requestQueue;

    /**
     * Returns instance of My Application
     */
    public static synchronized MyApplication getInstance() {
        // Null until onCreate has run, since that is the only place instance is assigned.
        return instance;
    }

    /**
     * Purpose - to be called from anywhere from the application to add the volley request to the queue.
     * An empty tag falls back to {@link #TAG}.
     *
     * @param request request to enqueue
     * @param tag     tag set on the request
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // TextUtils.isEmpty is true for null as well as "", so every queued request carries a
        // non-empty tag.
        request.setTag((TextUtils.isEmpty(tag) ? TAG : tag));
        getRequestQueue().add(request);
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    /**
     * Lazily creates the volley request queue with the application context
     */
    public RequestQueue getRequestQueue() {
        // Built once on first use and reused after that, from the application context so the queue
        // is not tied to any one Activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * called when application is created
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // From here on getInstance returns this object.
        instance = this;
    }
}

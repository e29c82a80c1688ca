package com.lanvilia.pppkkemenag;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application class named in the manifest: holds the one Volley queue that the list and
 * question screens share, and starts the app-open ad manager.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the ad manager starts, so code reached from it can already call
        // getInstance().
        mInstance = this;
        appOpenManager = new AppOpenManager(this);
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // The queue is made on the first request, with the application context so that it holds no
        // activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(request);
    }
}

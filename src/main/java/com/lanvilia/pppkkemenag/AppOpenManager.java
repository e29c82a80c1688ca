/*
 * Shows an app-open ad each time the process comes to the foreground. As activity callbacks, it
 * keeps currentActivity at the last started or resumed activity and clears it when any activity is
 * destroyed. As a process-lifecycle observer, ON_START calls onStart, which shows a stored ad in
 * currentActivity or else calls fetchAd. fetchAd's load callback keeps the ad for the next
 * foreground. Both registrations run in the constructor, so it needs a created MyApplication.
 */
package com.lanvilia.pppkkemenag;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App-open ads: each time the app comes to the foreground (ON_START of the process lifecycle, run
 * through AppOpenManager_LifecycleAdapter) it shows a loaded ad, or else requests one.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    private final MyApplication myApplication;
    /**
     * Null until a load succeeds and again once the ad is shown; that null is what makes onStart
     * fetch.
     */
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            // An ad shows once; the next start requests a new one.
            appOpenAd = null;
        } else {
            fetchAd();
        }
    }

    public void fetchAd() {
        // The ad unit id is the first 38 characters of AdsServe.getOpen(); a shorter string makes
        // substring throw StringIndexOutOfBoundsException.
        String open = new AdsServe().getOpen().substring(0, 38);
        AppOpenAd.load(myApplication, open, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure is only logged. appOpenAd stays null, so the next foreground
                        // requests an ad again.
                        Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}

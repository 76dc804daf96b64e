package com.sellavo.pythonpoint.OpenAd;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.e_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.s_2;

import base.ActivityRef;

import openad.AppOpenAdManager;

/**
 * Tracks the started activity and offers the app-open ad from onStart.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, e_2 {

    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Registered in Application.onCreate, which runs before any activity exists, so every
        // activity start is seen.
        registerActivityLifecycleCallbacks(this);

        h0_2.y.v.a(this);

        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public final void onStart(s_2 owner) {
        // currentActivity stays null until some activity has started.
        appOpenAdManager.showAdIfAvailable(currentActivity, new ActivityRef(9, appOpenAdManager));
    }

    @Override
    public final void a(s_2 visible) {

    }

    @Override
    public final void b(s_2 pause) {

    }

    @Override
    public final void d(s_2 resume) {

    }

    @Override
    public final void onStop(s_2 owner) {

    }

    @Override
    public final void onDestroy(s_2 owner) {

    }

    /** ActivityLifecycleCallback methods */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // Activities started while an ad is showing are not recorded, so the previously tracked
        // activity is kept.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

}

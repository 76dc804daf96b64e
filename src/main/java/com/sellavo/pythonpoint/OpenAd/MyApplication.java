/*
 * Shows an app-open ad each time the whole app comes to the foreground. It registers for two kinds
 * of events: activity lifecycle callbacks, which record the activity most recently started, and
 * process lifecycle events, whose onStart asks AppOpenAdManager to show an ad over that activity.
 * The two parts share currentActivity and the manager's isShowingAd flag. All other callbacks are
 * empty.
 */
package com.sellavo.pythonpoint.OpenAd;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import base.ActivityRef;

import openad.AppOpenAdManager;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        // ProcessLifecycleOwner reports start and stop for the app as a whole, not for each
        // activity, so onStart runs once per return to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The manager is created in onCreate, before any activity or process event can reach the
        // callbacks that dereference it.
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // The activity recorded by onActivityStarted is passed as the host for the ad.
        appOpenAdManager.showAdIfAvailable(currentActivity, new ActivityRef(9, appOpenAdManager));
    }

    @Override
    public final void onCreate(LifecycleOwner visible) {

    }

    @Override
    public final void onPause(LifecycleOwner pause) {

    }

    @Override
    public final void onResume(LifecycleOwner resume) {

    }

    @Override
    public final void onStop(LifecycleOwner owner) {

    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {

    }

    /** ActivityLifecycleCallback methods */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, the activity that starts is left unrecorded, so currentActivity
        // keeps pointing at the app's own screen.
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

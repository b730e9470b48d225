/*
 * Keeps the most recently created or resumed activity, reachable through the shared instance, and
 * drops it when that activity is destroyed. The reference is weak, so it never keeps an activity
 * from being garbage-collected.
 */
package com.zenlazo.yixiaoerguo.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity in front; ScApplication registers it for every activity.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Starts empty, so getCurrentActivity returns null before any activity is created.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        // May be null when no activity has been recorded or the last one was collected.
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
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
        // Compared by identity, so destroying an older activity while a newer one is current
        // leaves the newer one in place.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}

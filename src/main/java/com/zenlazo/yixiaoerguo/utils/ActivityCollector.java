package com.zenlazo.yixiaoerguo.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens of the login flow, kept so that a finished login or logout can close them all.
 */
public class ActivityCollector {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public static void add(Activity activity) {
        addActivity(activity);
    }

    public static void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /** Closes the collected screens, leaving the rest of the task as it is. */
    public static void finishOtherActivities() {
        finishAll();
    }
}

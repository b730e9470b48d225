/*
 * Adapts an Activity to IntentLauncher by forwarding every call straight to it, so a result
 * requested through launchForResult is delivered to that activity's onActivityResult with the same
 * request code.
 */
package com.zenlazo.yixiaoerguo.new_utils.permission.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityIntentLauncher implements IntentLauncher {
    private Activity activity;

    public ActivityIntentLauncher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void launchForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}

/*
 * Adapts any Context to IntentLauncher: plain starts go to the context, and a result is requested
 * only when the context is an Activity.
 */
package com.zenlazo.yixiaoerguo.new_utils.permission.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ContextIntentLauncher implements IntentLauncher {
    private Context context;

    public ContextIntentLauncher(Context context) {
        this.context = context;
    }

    @Override
    public void launchForResult(Intent intent, int requestCode) {
        // Other contexts lack startActivityForResult, so the intent is started plainly and the
        // request code is dropped, meaning no result comes back.
        if (context instanceof Activity) {
            ((Activity)context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }
}

/*
 * Lets callers start intents, with or without a result request, without knowing which Android
 * component is hosting them.
 */
package com.zenlazo.yixiaoerguo.new_utils.permission.launcher;

import android.content.Context;
import android.content.Intent;

public interface IntentLauncher {
    void launchForResult(Intent intent, int requestCode);

    Context getContext();
    void startActivity(Intent intent);
}

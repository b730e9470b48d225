/*
 * Adapts an AndroidX Fragment to IntentLauncher in the same way FragmentIntentLauncher handles the
 * framework type, with results delivered to this fragment.
 */
package com.zenlazo.yixiaoerguo.new_utils.permission.launcher;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class SupportFragmentIntentLauncher implements IntentLauncher {
    private Fragment fragment;

    public SupportFragmentIntentLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void launchForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getContext() {
        // The fragment's context is null before it is attached and after it is detached, so
        // callers must check it.
        return fragment.getContext();
    }

    @Override
    public void startActivity(Intent intent) {
        fragment.startActivity(intent);
    }

}

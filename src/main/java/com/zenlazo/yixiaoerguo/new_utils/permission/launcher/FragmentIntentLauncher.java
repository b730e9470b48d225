/*
 * Adapts a framework Fragment to IntentLauncher so that results requested through it are delivered
 * to the fragment's own onActivityResult.
 */
package com.zenlazo.yixiaoerguo.new_utils.permission.launcher;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

public class FragmentIntentLauncher implements IntentLauncher {
    private Fragment fragment;

    public FragmentIntentLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void launchForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getContext() {
        // Gives the host activity as the context, which is null while the fragment is not
        // attached.
        return fragment.getActivity();
    }

    @Override
    public void startActivity(Intent intent) {
        fragment.startActivity(intent);
    }
}

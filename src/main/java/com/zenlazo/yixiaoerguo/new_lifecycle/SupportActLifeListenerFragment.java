/*
 * Relays its own lifecycle callbacks and activity results to whatever LifecycleDispatcher has been
 * set on it, and offers permission requests and activity starts that wait for the fragment to be
 * attached. A caller supplies the dispatcher through setLifecycleDispatcher, and each lifecycle
 * override calls super and then forwards the event only while the dispatcher is non-null.
 * onDestroy forwards destroy and then drops the dispatcher, so nothing is forwarded after that.
 * Results of startActivityForResultSafely come back through onActivityResult and reach the
 * listeners the same way.
 */
package com.zenlazo.yixiaoerguo.new_lifecycle;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

//监听页面回调方法:fragment方式，对fragment没有任何干扰，只监听fragment的回调生命周期
@Instrumented
public class SupportActLifeListenerFragment extends Fragment {

    /**
     * Null until setLifecycleDispatcher is called and again after onDestroy, which is why every
     * forwarding call checks it first.
     */
    private LifecycleDispatcher lifecycleDispatcher;

    /**
     * 动态申请权限：安全的方式
     *
     * @param permissions 权限
     * @param requestCode 请求吗
     */
    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        // When the fragment is not yet attached, the request is retried once, 500 ms later, on a
        // Handler bound to the calling thread's Looper; if the fragment is still not added then,
        // the request is dropped without any notice to the caller.
        if (!isAdded()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Fragment.requestPermissions exists only from API 23 (M), so on older
                    // versions nothing is requested here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //判断Fragment是否存活
                        if (SupportActLifeListenerFragment.this.isAdded()) {
                            SupportActLifeListenerFragment.this.requestPermissions(permissions, requestCode);
                        }
                    }
                }
            }, 500);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //判断Fragment是否存活
                if (SupportActLifeListenerFragment.this.isAdded()) {
                    SupportActLifeListenerFragment.this.requestPermissions(permissions, requestCode);
                }
            }
        }
    }

    /**
     * 启动另外一个Activity:安全的方式
     *
     * @param intent
     * @param requestCode
     */
    public void startActivityForResultSafely(final Intent intent, final int requestCode) {
        // Uses the same single delayed retry as requestPermissionsSafely; if the fragment is still
        // detached after 500 ms, the activity is not started.
        if (!isAdded()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SupportActLifeListenerFragment.this.isAdded()) {
                        SupportActLifeListenerFragment.this.startActivityForResult(intent, requestCode);
                    }
                }
            }, 500);
        } else {
            if (isAdded()) {
                SupportActLifeListenerFragment.this.startActivityForResult(intent, requestCode);
            }
        }
    }

    //---------------------------setter---------

    public LifecycleDispatcher getLifecycleDispatcher() {
        return lifecycleDispatcher;
    }

    public void setLifecycleDispatcher(LifecycleDispatcher lifecycleDispatcher) {
        this.lifecycleDispatcher = lifecycleDispatcher;
    }

    //-------------------------------------实现的方法-----------


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for requests started from this fragment arrive here and are passed on unchanged
        // to every registered listener.
        if (getLifecycleDispatcher() != null) {
            getLifecycleDispatcher().dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getLifecycleDispatcher() != null) {
            getLifecycleDispatcher().dispatchDestroy();
        }
        // Cleared after dispatchDestroy so this fragment no longer holds the dispatcher or its
        // listeners, and any later callback forwards nothing.
        setLifecycleDispatcher(null);
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        if (getLifecycleDispatcher() != null) {
            getLifecycleDispatcher().dispatchPause();
        }
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        if (getLifecycleDispatcher() != null) {
            getLifecycleDispatcher().dispatchResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getLifecycleDispatcher() != null) {
            getLifecycleDispatcher().dispatchStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getLifecycleDispatcher() != null) {
            getLifecycleDispatcher().dispatchStop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}

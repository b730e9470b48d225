/*
 * ContentObserver on the system auto-rotate setting that forwards each change to a single optional
 * listener. startObserver() registers it for Settings.System.ACCELEROMETER_ROTATION, and
 * stopObserver() unregisters it. Callbacks run on the Handler passed to the constructor.
 */
package com.tortavo.qxcclasslivepluginsdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/**
 * @projectName: 系统中开启了横竖屏功能时
 * @description: 监听屏幕是否锁定
 */
class RotationObserver extends ContentObserver {
    private OnRotationObserverListener onRotationObserverListener ;
    ContentResolver mResolver;

    public RotationObserver(Context context, Handler handler) {
        super(handler);
        mResolver = context.getContentResolver();
    }

    //屏幕旋转设置改变时调用
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if(onRotationObserverListener != null){
            onRotationObserverListener.onChange(selfChange);
        }
    }

    public void setOnRotationObserverListener(OnRotationObserverListener onRotationObserverListener) {
        this.onRotationObserverListener = onRotationObserverListener;
    }

    /**
     * 开始监听
     */
    public void startObserver() {
        // With notifyForDescendants set to false, only that exact setting URI triggers onChange.
        mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
    }

    /**
     * 停止监听
     */
    public void stopObserver() {
        mResolver.unregisterContentObserver(this);
    }

    public interface OnRotationObserverListener{
        void onChange(boolean selfChange) ;
    }

}

/*
 * No change is reported until startObserver runs. Each change reads the setting again and passes
 * the listener true when auto-rotate is on. stopObserver ends the reports by taking this observer
 * off the resolver.
 */
package com.tortavo.xyandroidplayskd.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/** Watches the system's auto-rotate setting and tells its listener when it changes. */
public class RotationObserver extends ContentObserver {
    private final ContentResolver resolver;
    private OnRotationObserverListener onRotationObserverListener;

    public interface OnRotationObserverListener {
        void onChange(boolean ratationStatus);
    }

    public RotationObserver(Context context, Handler handler) {
        super(handler);
        resolver = context.getContentResolver();
    }

    public void setOnRotationObserverListener(OnRotationObserverListener listener) {
        this.onRotationObserverListener = listener;
    }

    public void startObserver() {
        // Passing false means changes to addresses beneath this one are not reported; the
        // callbacks arrive through the handler given to the constructor.
        resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
    }

    public void stopObserver() {
        resolver.unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        if (onRotationObserverListener != null) {
            // A missing setting reads as 0, so the listener hears off; only the value 1 counts as
            // on.
            onRotationObserverListener.onChange(Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
        }
    }
}

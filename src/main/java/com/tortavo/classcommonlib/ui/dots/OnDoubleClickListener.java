/*
 * Tells a single click from a double click by counting clicks inside a 200 ms window. When the
 * window closes it calls oneClick or doubleClick on the callback.
 */
package com.tortavo.classcommonlib.ui.dots;

import android.os.Handler;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class OnDoubleClickListener implements View.OnClickListener {
    private int clickCount = 0;
    private static int timeout=200;
    private Handler handler;
    private MyClickCallBack myClickCallBack;

    public OnDoubleClickListener(MyClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
        // new Handler() binds to the Looper of the thread that builds it, so the listener must be
        // created on a thread that has one, such as the main thread.
        handler = new Handler();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        clickCount++;
        // Each click posts its own delayed check; the first check to run decides, then clears the
        // others and resets the count. Two clicks 100 ms apart: the first check runs at 200 ms,
        // sees 2 and calls doubleClick. Three or more clicks before it runs call neither callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (clickCount == 1) {
                    myClickCallBack.oneClick();
                } else if (clickCount == 2) {
                    myClickCallBack.doubleClick();
                }
                handler.removeCallbacksAndMessages(null);
                clickCount = 0;
            }
        }, timeout);
    }

    public interface MyClickCallBack {
        void doubleClick();

        void oneClick();

    }
}

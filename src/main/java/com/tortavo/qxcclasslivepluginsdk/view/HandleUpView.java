/*
 * Image toggle whose selected state means lowered; it starts selected. A click raises it and calls
 * onHandleUp. Another click, or a 15 second timeout, lowers it again and calls onHandleDown. The
 * timeout uses a main-looper Handler, so in that case the listener runs on the UI thread.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class HandleUpView extends AppCompatImageView {

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;

    public interface OnHandleUpViewListener {
        void onHandleUp();

        void onHandleDown();
    }

    private OnHandleUpViewListener onHandleUpViewListener;

    public HandleUpView(Context context) {
        super(context);
        init(context);
    }

    public HandleUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HandleUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnHandleUpViewListener(OnHandleUpViewListener onHandleUpViewListener) {
        this.onHandleUpViewListener = onHandleUpViewListener;
    }

    private void init(Context context) {

        setSelected(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelected()) {
                    handleUp();
                } else {
                    handlerDown();
                }
            }
        });
    }

    private void handleUp() {
        setSelected(false);
        if (onHandleUpViewListener != null) {
            onHandleUpViewListener.onHandleUp();
        }
        // Created once and reused, so removeCallbacks targets the same instance that was posted.
        if(runnable == null){
            runnable = new Runnable() {
                @Override
                public void run() {
                    handlerDown();
                }
            };
        }
        handler.removeCallbacks(runnable);
        // Each raise restarts the 15000 ms countdown instead of adding a second pending one.
        handler.postDelayed(runnable, 15 * 1000);
    }

    private void handlerDown() {
        handler.removeCallbacks(runnable);
        setSelected(true);
        if (onHandleUpViewListener != null) {
            onHandleUpViewListener.onHandleDown();
        }
    }

    /**
     * Returns to the lowered state and cancels any pending timeout without notifying the listener.
     */
    public void initData() {
        if(handler != null) {
            handler.removeCallbacks(runnable);
        }
        setSelected(true);
    }
}

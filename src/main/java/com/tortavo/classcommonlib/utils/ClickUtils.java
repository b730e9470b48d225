/*
 * Turns a press on a view into a delayed click. Each ACTION_DOWN posts a task to the view's
 * handler, and that task fires onClick 200 ms later unless the static isMove flag is true by then.
 */
package com.tortavo.classcommonlib.utils;

import android.view.MotionEvent;
import android.view.View;

import com.tortavo.classcommonlib.log.KLog;

import java.util.Date;

public class ClickUtils {

    /**
     * Static, so every ClickUtils instance reads the same flag. Within this class it is only read,
     * never written.
     */
    public static boolean isMove = false;
    private Date downTime;
    private View view;

    public ClickUtils(View view) {
        this.view = view;
    }

    public void setOnClickListener(final OnClickListener onClickListener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                KLog.d("setOnTouchListener = " + action);
                if (action == MotionEvent.ACTION_DOWN) {
                    downTime = new Date(System.currentTimeMillis());
                    // The click fires 200 ms after the press whether or not the finger has lifted.
                    // getHandler needs the view to be attached to a window.
                    view.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isMove) {
                                if (onClickListener != null) {
                                    onClickListener.onClick();
                                }
                            }
                        }
                    }, 200);
                }
                // Returning false leaves the event unconsumed, so the view's own touch and click
                // handling still run.
                return false;
            }
        });
    }

    public interface OnClickListener {
        void onClick();
    }
}

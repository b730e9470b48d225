/*
 * Null-safe checks on an activity's lifecycle state and on whether a RecyclerView has scrolled to
 * its end.
 */
package com.tortavo.classcommonlib.ui;

import android.app.Activity;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

public class UIUtils {

    public  static  boolean  isDestroy(Activity activity) {
        if (activity == null
                || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed())) {
            return true;
        }
        return  false;
    }


    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // True when visible extent plus offset reaches the range, e.g. 800 + 1200 >= 2000.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }
}

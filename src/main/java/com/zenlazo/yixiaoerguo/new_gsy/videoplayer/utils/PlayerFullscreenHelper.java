package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManager;

import com.zenlazo.yixiaoerguo.utils.ViewUtils;

/**
 * Screen helpers of the video player: the activity behind a context, the screen height, dp sizes,
 * and the system bars shown again after fullscreen.
 */
public class PlayerFullscreenHelper {

    /** The activity a (wrapped) context belongs to, or null. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return ViewUtils.dp2px(dp);
    }

    /** Enters fullscreen: the status bar hides. */
    public static void hideSystemUi(Context context) {
        Activity activity = findActivity(context);
        if (activity != null) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Leaves fullscreen: status bar and navigation bar show again. */
    public static void restoreSystemUi(Context context) {
        Activity activity = findActivity(context);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}

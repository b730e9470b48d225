/*
 * Shows a centred loading popup over an Activity's content view, with an animated image and a text
 * label, and removes it when asked. Each instance holds one PopupWindow, and every show call
 * closes the previous one first, so this instance has at most one popup on screen.
 */
package com.tortavo.classcommonlib.ui.loader;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.ui.UIUtils;

public class LoadingDialog {
    /**
     * Null until the first showLoading call; closeLoading dismisses the popup but keeps the
     * reference.
     */
    PopupWindow loading;

    public LoadingDialog() {
        loading = null;
    }

    public void closeLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void showLoading(Activity activity) {
        // Only this overload checks whether the Activity is gone; the two-argument one inflates
        // and shows without that check.
        if (UIUtils.isDestroy(activity)) {
            return;
        }
        showLoading(activity, "正在加载");
    }

    public void showLoading(Activity activity, String loadingText) {

        View contentView = activity.getLayoutInflater().inflate(
                R.layout.pop_loading_layout, null, false);
        // The carAnim view's background must be an AnimationDrawable, or the cast throws before
        // any popup appears.
        View imgCar = contentView.findViewById(R.id.carAnim);
        ((AnimationDrawable) imgCar.getBackground()).start();
        ((AppCompatTextView) contentView.findViewById(R.id.loading_tv)).setText(loadingText);
        // Dismisses the earlier popup before the field is replaced, so it is not left on screen
        // with no reference.
        closeLoading();
        loading = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        loading.setTouchable(true);
        // Outside touches are off and there is no background, so tapping elsewhere leaves the
        // popup up; only closeLoading removes it.
        loading.setOutsideTouchable(false);
        loading.setBackgroundDrawable(null);
        View parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        loading.showAtLocation(parent, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(loading, parent, Gravity.CENTER, 0, 0);

        loading.update();

    }
}

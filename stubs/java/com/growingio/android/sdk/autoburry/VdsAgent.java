// Stand-in for the GrowingIO analytics agent, written from the app's calls. Analytics is a service
// this program does not reach: every hook is a no-op. The app makes each real call (show, click,
// setVisibility, loadUrl, transaction.add, ...) itself next to the hook, so nothing is lost here.
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Toast;

import java.util.Map;

/**
 * The GrowingIO agent records each of these hooks as an analytics event and sends it to its
 * servers; here the events are dropped, and none of the arguments is read, checked or changed.
 */
public class VdsAgent {

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void onClick(Object host, View view) {
    }

    public static void onClick(Object host, DialogInterface dialog, int which) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void onCheckedChanged(Object host, RadioGroup group, int checkedId) {
    }

    public static void onCheckedChanged(Object host, CompoundButton button, boolean isChecked) {
    }

    public static void onGroupClick(Object host, ExpandableListView parent, View view, int groupPosition, long id) {
    }

    public static void handleClickResult(Boolean result) {
    }

    public static void onRatingChanged(Object host, RatingBar ratingBar, float rating, boolean fromUser) {
    }

    public static void onStopTrackingTouch(Object host, SeekBar seekBar) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showAlertDialogBuilder(Object builder, Dialog shown) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showAtLocation(PopupWindow popup, View parent, int gravity, int x, int y) {
    }

    public static void showAsDropDown(PopupWindow popup, View anchor, int xoff, int yoff) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> headers) {
    }

    public static void setWebChromeClient(View webView, Object client) {
    }

    public static void onProgressChangedStart(View webView, int progress) {
    }

    public static void onProgressChangedEnd(View webView, int progress) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, String tag, Object added) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onServiceStartCommand(Object service, Intent intent, int flags, int startId) {
    }

    public static void onPendingIntentGetActivityShortBefore(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onPendingIntentGetActivityShortAfter(Context context, int requestCode, Intent intent, int flags, PendingIntent result) {
    }
}

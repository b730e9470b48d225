package com.zenlazo.yixiaoerguo.new_utils.intent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

/**
 * Opens a page in the app's web screen: the extras of the bundle go along, with the url, the
 * screen to refresh on return (a WebReFreshType), whether the toolbar hides, the id the page
 * works on and its title. finishCurrent closes the calling screen once the page is open.
 * Also opens the app's page in the app market.
 */
public class WebLauncher {

    public static void open(boolean finishCurrent, Bundle extras, Activity activity, String url,
                            int refreshType, boolean hideToolbar, String id, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(WebActivity.KEY_URL, url);
        intent.putExtra(WebActivity.KEY_REFRESH_TYPE, refreshType);
        intent.putExtra(WebActivity.KEY_HIDE_TOOLBAR, hideToolbar);
        intent.putExtra(WebActivity.KEY_ID, id);
        intent.putExtra(WebActivity.KEY_TITLE, title);
        activity.startActivity(intent);
        if (finishCurrent) {
            activity.finish();
        }
    }

    /** Opens the app market on this app, for a rating. */
    public static void navToAppShop(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            ToastUtils2.show("未找到应用市场");
        }
    }
}

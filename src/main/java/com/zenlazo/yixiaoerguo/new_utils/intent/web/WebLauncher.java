package com.zenlazo.yixiaoerguo.new_utils.intent.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;

/**
 * Opens a page in the app's web screen: the extras of the bundle go along, with the url, the
 * screen to refresh on return (a WebReFreshType), whether the toolbar hides, the id the page
 * works on and its title. finishCurrent closes the calling screen once the page is open.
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

    public static void openWeb(boolean finishCurrent, Bundle extras, Activity activity, String url,
                               int refreshType, boolean hideToolbar, String id, String title) {
        open(finishCurrent, extras, activity, url, refreshType, hideToolbar, id, title);
    }

    public static void openWebPage(boolean finishCurrent, Bundle extras, Activity activity, String url,
                                   int refreshType, boolean hideToolbar, String id, String title) {
        open(finishCurrent, extras, activity, url, refreshType, hideToolbar, id, title);
    }

    public static void navigate(boolean finishCurrent, Bundle extras, Activity activity, String url,
                                int refreshType, boolean hideToolbar, String id, String title) {
        open(finishCurrent, extras, activity, url, refreshType, hideToolbar, id, title);
    }
}

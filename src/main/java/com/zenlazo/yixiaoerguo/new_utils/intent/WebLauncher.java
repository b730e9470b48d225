package com.zenlazo.yixiaoerguo.new_utils.intent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

/**
 * The web page launcher of new_utils.intent.web.WebLauncher as its callers reach it (through
 * instance, INSTANCE, Companion or WebPageOpener), and the app's page in the app market.
 */
public class WebLauncher extends com.zenlazo.yixiaoerguo.new_utils.intent.web.WebLauncher {

    public static final WebLauncher instance = new WebLauncher();
    public static final WebLauncher INSTANCE = instance;

    public static class Companion {
        public static void startWeb(boolean finishCurrent, Bundle extras, Activity activity, String url,
                                    int refreshType, boolean hideToolbar, String id, String title) {
            open(finishCurrent, extras, activity, url, refreshType, hideToolbar, id, title);
        }
    }

    public static class WebPageOpener extends com.zenlazo.yixiaoerguo.new_utils.intent.web.WebLauncher {
    }

    public static void navToWebActivity(boolean finishCurrent, Bundle extras, Activity activity, String url,
                                        int refreshType, boolean hideToolbar, String id, String title) {
        open(finishCurrent, extras, activity, url, refreshType, hideToolbar, id, title);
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

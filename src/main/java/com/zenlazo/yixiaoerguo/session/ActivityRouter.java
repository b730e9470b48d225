package com.zenlazo.yixiaoerguo.session;

import android.app.Activity;
import android.content.Intent;

import com.zenlazo.yixiaoerguo.mine.activity.LoginActivity;

/**
 * Sends a signed-out user to the login screen, telling it where they came from ("from"), so that
 * after login the app returns there (a main tab, or the page that asked).
 */
public class ActivityRouter {

    private static final ActivityRouter INSTANCE = new ActivityRouter();

    public static ActivityRouter getInstance() {
        return INSTANCE;
    }

    public void toLogin(Activity activity, String fromPage) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("from", fromPage);
        activity.startActivity(intent);
    }
}

package com.zenlazo.yixiaoerguo.loading;

import android.app.Activity;

import com.zenlazo.yixiaoerguo.session.ActivityRouter;

/**
 * Sends the user to log in when a request needs it; after logging in they come back to the page
 * ("Oauth" makes the login screen just close).
 */
public class LoginNavigator {

    public void navigate(Activity activity) {
        ActivityRouter.getInstance().toLogin(activity, "Oauth");
    }
}

/*
 * Manages the WebView cookie store so that web pages receive the app's stored token as a web_token
 * cookie. clearAllCookies wipes every cookie, resetWebCookie drops session cookies and then writes
 * the token, and setWebCookie only adds the token. Each persists through CookieManager.flush on
 * Lollipop and later, and through CookieSyncManager before that.
 */
package com.zenlazo.yixiaoerguo.web.util;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

public class CookieUtils {

    public static void clearAllCookies(){
        // CookieSyncManager.getInstance throws unless createInstance has run first; the
        // pre-Lollipop paths below depend on that having happened.
        CookieSyncManager.createInstance(ScApplication.getAppContext());
        CookieManager cookieManager =CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    public static void resetWebCookie(String url){
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Passing null means no callback is notified when the removal finishes.
            cookieManager.removeSessionCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }

        String accessToken = (String) SpUtils.get(ScApplication.getAppContext(),"token","");

        // The cookie has no expiry, so the WebView treats it as a session cookie for the url's
        // host.
        cookieManager.setCookie(url, "web_token=" +accessToken);
    }

    public static void setWebCookie(String url){
        //添加cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        String token = (String) SpUtils.get(ScApplication.getAppContext(), "token", "");

        // Written first and then flushed, so the token is persisted as well as held in memory.
        cookieManager.setCookie(url, "web_token=" +token);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }
}

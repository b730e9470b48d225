// Stand-in for the Umeng share SDK's entry point, written from the app's calls. Sharing and signing
// in go through the platforms' own apps (WeChat, QQ, Weibo), which this program has none of: no
// platform counts as installed and sign-in answers with an error, unless a test's own call gives a
// platform the account its app signs in with; removing a sign-in completes.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new HashMap<>();

    /** The account (uid, openid, name, ...) the platform's app signs in with; null takes the app away. */
    public static void signInWith(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) accounts.remove(platform);
        else accounts.put(platform, account);
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return accounts.containsKey(platform);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            if (accounts.containsKey(platform)) listener.onComplete(platform, 2, accounts.get(platform));
            else listener.onError(platform, 2, new IllegalStateException(platform + " is not installed"));
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, 1, Collections.<String, String>emptyMap());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

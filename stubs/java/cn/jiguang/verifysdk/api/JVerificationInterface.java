package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Stand-in for the one-tap phone sign-in SDK (its operator service is out of reach), written from
 * the app's calls: pre-login always answers that the service is not available.
 */
public class JVerificationInterface {
    /** The code pre-login answers with: no operator service here. */
    public static final int CODE_UNAVAILABLE = 7001;

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, "verification service unavailable", null);
        }
    }
}

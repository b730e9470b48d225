package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

/**
 * Stand-in for the one-tap sign-in SDK's pre-login callback (see JVerificationInterface).
 */
public interface PreLoginListener {
    void onResult(int code, String content, JSONObject operatorReturn);
}

/*
 * Callback for the outcome of a login: either success, or failure with an error message.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.login;

public interface LoginListener {

    void onLoginSuccess();

    void onLoginFailed(String errMsg);
}

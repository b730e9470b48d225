/*
 * Tells the caller whether a login finished or failed.
 */
package com.bokecc.livemodule.login;

public interface LoginStatusListener {
    void onLoginSuccess();

    /**
     * Gets the message of the SDK exception, which may be null.
     */
    void onLoginFailed(String reason);
}

/*
 * Receives a mode switch for one user and page, with the mode as a string.
 */
package com.tortavo.classboardproto.inter;

public interface OnPPTSwitchModeListener {
    public void onPPTSwitchModeRs(String userId, String pageId, String mode);
}

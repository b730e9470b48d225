/*
 * One no-argument callback for telling a registered listener about completion.
 */
package com.tortavo.xyandroidplayskd.inter.listener;

public interface OnCompletedListener {
    void onCompleted();
}

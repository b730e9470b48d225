/*
 * Declares a single no-argument callback that returns nothing.
 */
package com.tortavo.xyandroidplayskd.controller;

public interface PlaybackControllerCallback {

    void someLoopPlaybackActivity();

}

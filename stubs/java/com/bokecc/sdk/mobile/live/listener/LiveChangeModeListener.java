// Stand-in for the CC live-class SDK's audio/video mode-change callback, written from the app's calls.
package com.bokecc.sdk.mobile.live.listener;

public interface LiveChangeModeListener {
    void onChange(int status);
}

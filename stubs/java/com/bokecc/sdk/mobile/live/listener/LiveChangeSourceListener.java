// Stand-in for the CC live-class SDK's line-change callback, written from the app's calls.
package com.bokecc.sdk.mobile.live.listener;

public interface LiveChangeSourceListener {
    void onChange(int status);
}

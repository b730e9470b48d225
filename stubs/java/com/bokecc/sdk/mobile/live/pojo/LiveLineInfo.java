// Stand-in for the CC live-class SDK's LiveLineInfo, written from the app's calls: one playback line
// (source) of a live class.
package com.bokecc.sdk.mobile.live.pojo;

public class LiveLineInfo {
    private final int line;

    public LiveLineInfo(int line) {
        this.line = line;
    }

    public int getLine() {
        return line;
    }
}

// Stand-in for the CC live-class SDK's player of downloaded replays, written from the app's calls.
package com.bokecc.sdk.mobile.live.replay;

public class DWLiveLocalReplay {
    private static final DWLiveLocalReplay INSTANCE = new DWLiveLocalReplay();

    public static DWLiveLocalReplay getInstance() {
        return INSTANCE;
    }
}

// Stand-in for the CC live-class SDK's replay entry point, written from the app's calls. Replays are
// served by CC's servers, which this program does not reach: logging in to a replay fails with a
// network error.
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;

public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();
    private DWLiveReplayLoginListener loginListener;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo loginInfo) {
        this.loginListener = listener;
    }

    public void startLogin() {
        if (loginListener != null) {
            loginListener.onException(new DWLiveException(ErrorCode.NETWORK_ERROR, "CC replay server is not reachable"));
        }
    }

    public void setReplayDocView(DocView docView) {
    }

    /** Plays the replay on the surface; no replay reaches this program, so nothing plays. */
    public void start(android.view.Surface surface) {
    }

    public void stop() {
    }

    public void setSpeed(float speed) {
    }
}

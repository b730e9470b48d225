// Stand-in for the CC live-class SDK's live-room entry point, written from the app's calls. Live
// rooms run on CC's servers, which this program does not reach: logging in to a room it is given
// (a room and a user) succeeds with a plain template (no documents, chat or questions), one that
// lacks them is refused; no stream plays, and chat, line and mode changes go nowhere (a change
// reports failure).
package com.bokecc.sdk.mobile.live;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.listener.LiveChangeModeListener;
import com.bokecc.sdk.mobile.live.listener.LiveChangeSourceListener;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.widget.DocView;

public class DWLive {
    private static final DWLive INSTANCE = new DWLive();
    private static final int FAILED = -1;
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;

    public enum LivePlayMode {
        PLAY_MODE_TYEP_AUDIO, PLAY_MODE_TYEP_VIDEO
    }

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo loginInfo) {
        this.loginListener = listener;
        this.loginInfo = loginInfo;
    }

    public void startLogin() {
        if (loginListener == null) {
            return;
        }
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getRoomId()) || TextUtils.isEmpty(loginInfo.getUserId())) {
            loginListener.onException(new DWLiveException(ErrorCode.PROCESS_FAIL, "roomId and userId are required"));
        } else {
            loginListener.onLogin(new TemplateInfo(), new Viewer(), new RoomInfo(), new PublishInfo());
        }
    }

    public void sendPublicChatMsg(String msg) {
    }

    public void changeLine(int line, LiveChangeSourceListener listener) {
        listener.onChange(FAILED);
    }

    public void changePlayMode(LivePlayMode mode, LiveChangeModeListener listener) {
        listener.onChange(FAILED);
    }

    public void setDWLivePlayDocView(DocView docView) {
    }

    /** Plays the room's stream on the surface; no stream reaches this program, so nothing plays. */
    public void start(android.view.Surface surface) {
    }

    public void stop() {
    }
}

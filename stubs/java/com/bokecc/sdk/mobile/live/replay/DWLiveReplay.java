// Stand-in for the CC live-class SDK's replay entry point, written from the app's calls. Replays are
// served by CC's servers, which this program does not reach: logging in to a room's replay it is
// given (a room and a user) succeeds, on the main thread, with the replay's template as the API
// stand-in (the system property yixiaoerguo.api.url) answers it for the record id, a plain one (no
// documents or chat) where none runs; one that lacks them is refused; no replay plays.
package com.bokecc.sdk.mobile.live.replay;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;

public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();
    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;
    private TemplateInfo templateInfo;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo loginInfo) {
        this.loginListener = listener;
        this.loginInfo = loginInfo;
    }

    public void startLogin() {
        templateInfo = null;
        if (loginListener == null) {
            return;
        }
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getRoomId()) || TextUtils.isEmpty(loginInfo.getUserId())) {
            loginListener.onException(new DWLiveException(ErrorCode.PROCESS_FAIL, "roomId and userId are required"));
        } else {
            final DWLiveReplayLoginListener listener = loginListener;
            final String recordId = loginInfo.getRecordId();
            new Thread(() -> {
                TemplateInfo template = com.bokecc.sdk.mobile.live.DWLive.template("/cc/replay/template", "recordid", String.valueOf(recordId));
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    templateInfo = template;
                    listener.onLogin(template);
                });
            }).start();
        }
    }

    /** The template of the replay logged in to (null before a login). */
    public TemplateInfo getTemplateInfo() {
        return templateInfo;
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

/*
 * Two static methods log a viewer in, one for a live room and one for a replay. Each copies the
 * viewer's ids and name into the SDK's login info object and registers a login listener together
 * with that info. Only then does it start the login. On success, the template is stored in the
 * live or replay core handler before the caller's LoginStatusListener hears of it, so the screen
 * can already ask which views the room has. On failure, the SDK exception's message is passed on,
 * and that message may be null.
 */
package com.bokecc.livemodule.login;

import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.replay.DWReplayCoreHandler;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

/** Logs a viewer into a CC live room or a room's replay, and tells the screen how it went. */
public class LoginManger {

    public static void doLiveLogin(String roomId, String userId, String viewerName, String viewerToken, final LoginStatusListener listener) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId(userId);
        loginInfo.setViewerName(viewerName);
        loginInfo.setViewerToken(viewerToken);
        // The parameters and listener have to be registered before startLogin, which is the call
        // that uses them.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // Stored before success is reported, so a screen that opens in onLoginSuccess gets
                // the right answers from hasPdfView, hasChatView and hasQaView.
                DWLiveCoreHandler.getInstance().setTemplateInfo(templateInfo);
                listener.onLoginSuccess();
            }

            @Override
            public void onException(DWLiveException e) {
                // Only the message text reaches the caller; the exception itself stays here.
                listener.onLoginFailed(e.getMessage());
            }
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }

    /**
     * A replay needs the live and record ids in addition to what a live login needs.
     */
    public static void doRecordLogin(String roomId, String userId, String liveId, String recordId, String viewerName, String viewerToken, final LoginStatusListener listener) {
        ReplayLoginInfo loginInfo = new ReplayLoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId(userId);
        loginInfo.setLiveId(liveId);
        loginInfo.setRecordId(recordId);
        loginInfo.setViewerName(viewerName);
        loginInfo.setViewerToken(viewerToken);
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo) {
                // The replay handler also tells any template listener already registered, before
                // the caller hears of the success.
                DWReplayCoreHandler.getInstance().setTemplateInfo(templateInfo);
                listener.onLoginSuccess();
            }

            @Override
            public void onException(DWLiveException e) {
                listener.onLoginFailed(e.getMessage());
            }
        }, loginInfo);
        DWLiveReplay.getInstance().startLogin();
    }
}

/*
 * Static helpers that log a viewer into a live room or a replay through the SDK singletons DWLive
 * and DWLiveReplay. Each helper copies its arguments into a login info object. It then registers
 * an anonymous callback together with that object, and calls startLogin on the same singleton. The
 * callback forwards either success or the exception's message to the given LoginListener, and it
 * skips the call when the listener is null.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.login;

import android.util.Log;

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
import com.zenlazo.yixiaoerguo.utils.LogUtils2;

public class LoginManager {
    private static final String TAG = "LoginManger";

    /**
     * 用户直播登录
     *
     * @param roomId      房间号
     * @param userId      用户id
     * @param viewerName  登录的用户名称
     * @param viewerToken 登录的用户token
     */
    public static void login(String roomId, String userId, String viewerName, String viewerToken, final LoginListener listener) {
        // The viewer token is left out of this log line; only the room id, user id and viewer name
        // are written.
        LogUtils2.log(TAG, "roomId:" + roomId + "   userId:" + userId + "   viewerName:" + viewerName);

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId(userId);
        loginInfo.setViewerName(viewerName);
        loginInfo.setViewerToken(viewerToken);

        // The callback and login info have to be registered on the singleton before startLogin
        // below, because that call starts the login that reports back through them.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                Log.e(TAG, "DWLive Login Success");
                if (listener != null) {
                    listener.onLoginSuccess();
                }
            }

            @Override
            public void onException(DWLiveException e) {
                Log.e(TAG, "DWLive Login Failed");
                if (listener != null) {
                    // Throwable.getLocalizedMessage falls back to getMessage, so onLoginFailed can
                    // receive null when the exception carries no message.
                    listener.onLoginFailed(e.getLocalizedMessage());
                }
            }
        }, loginInfo);
        DWLive.getInstance().startLogin();
    }

    /**
     * 用户回放登录
     */
    public static void loginReplay(String roomId, String userId, String liveId, String recordId, String viewerName, String viewerToken, final LoginListener listener) {
        // Replay login also takes the live id and record id; as in login, the token is not logged.
        LogUtils2.log(TAG, "roomId:" + roomId + "   userId:" + userId + "   liveId:" + liveId + "   recordId:" + recordId + "   viewerName:" + viewerName);
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setRoomId(roomId);
        replayLoginInfo.setUserId(userId);
        replayLoginInfo.setLiveId(liveId);
        replayLoginInfo.setRecordId(recordId);
        replayLoginInfo.setViewerName(viewerName);
        replayLoginInfo.setViewerToken(viewerToken);

        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo) {
                if (listener != null) {
                    listener.onLoginSuccess();
                }
            }

            @Override
            public void onException(DWLiveException e) {
                if (listener != null) {
                    // The replay path passes getMessage, while the live path passes
                    // getLocalizedMessage.
                    listener.onLoginFailed(e.getMessage());
                }
            }
        }, replayLoginInfo);
        // Runs the replay login with the params set just above, and the result comes back through
        // that callback.
        DWLiveReplay.getInstance().startLogin();
    }
}

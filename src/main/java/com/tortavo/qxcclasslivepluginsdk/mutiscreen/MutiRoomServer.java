/*
 * Holds the single control-server connection for the camera-side device. connectRoom stores the
 * user's identity and fetches the server line list; on success initRoom builds a ClassProtoConnect
 * for the current line, installs listeners and connects. Protocol callbacks are turned into
 * EventBus events (connect result, room info, host leaving, media requests aimed at this user, end
 * of authorization, audio/video notice) or forwarded to an optional media-play listener; the rest
 * are ignored or only logged. Other classes read the public connection and the proxy id set by the
 * connect result straight from the shared instance.
 */
package com.tortavo.qxcclasslivepluginsdk.mutiscreen;

import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classnetlib.proto.IPPort;
import com.tortavo.classroomproto.ClassProtoConnect;
import com.tortavo.classroomproto.ClassProtoConnectBuilder;
import com.tortavo.classroomproto.bean.TopUserVideoIndex;
import com.tortavo.classroomproto.bean.WbUserVideoPos;
import com.tortavo.classroomproto.inter.OnClassProtoMsgListener;
import com.tortavo.classroomproto.inter.OnSourceHostUserOutNotify;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.ConnectResultEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.OpAudioVideoNotifyEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.RoomInfoEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.SourceHostUserOutNotifyEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.StopAuthorizeEvent;
import com.tortavo.qxcclasslivepluginsdk.mutiscreen.event.UserAudioVideoNotifyEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import proto.ClassroomProtos;

/**
 * 连接控制服务器
 */
public class MutiRoomServer {
    /**
     * Created eagerly when the class loads; getInstance returns this same object, so all state
     * here is shared process-wide.
     */
    public static MutiRoomServer instance = new MutiRoomServer();

    private String userName;
    private long userId;
    private String params;
    /**
     * Optional; media-play callbacks are dropped while it is null.
     */
    public OnMutiRoomServerMediaPlayListener onMediaPlayListener;

    /**
     * Built anew on each successful server-list request; initRoom and the new-address callback
     * take lines from it.
     */
    private LinesManager linesManager;

    /**
     * Null until initRoom runs; CameraLiveActivity checks it for null before most uses.
     */
    public ClassProtoConnect classProtoConnect;

    /**
     * Set only from the connect result's user id, as a decimal string; null before that.
     */
    private String userProxyId;


    public static MutiRoomServer getInstance() {
        return instance;
    }


    private void initRoom() {
        // Needs linesManager to be filled, so it is only called from the server-list success
        // callback.
        Line tempLine = linesManager.getSerLine();

        // Connects as a slave using the stored name, token params and user id; the other builder
        // values are passed through as given.
        classProtoConnect = ClassProtoConnectBuilder.newBuilder()
                .ip(tempLine.getIp())
                .port(tempLine.getPort())
                .devType("android|v1.2.0")
                .name(userName)
                .params(params)
                .slave(true)
                .srcType(5)
                .type(1)
                .userId(userId)
                .build();


        // Host leaving is reposted as an event so each subscriber handles it in its own thread
        // mode.
        classProtoConnect.setOnSourceHostUserOutNotify(new OnSourceHostUserOutNotify() {
            @Override
            public void onSourceHostUserOutNotify(long userId) {
                EventBus.getDefault().post(new SourceHostUserOutNotifyEvent(userId));
            }
        });
        // This listener receives every protocol message; only the ones that post events or forward
        // to onMediaPlayListener have any effect.
        classProtoConnect.setOnClassProtoMsgListener(new OnClassProtoMsgListener() {
            //切换到下一条线路
            @Override
            public IPPort onGetNewAddress() {
                // Called by the connection when it needs another address; whatever line
                // LinesManager returns next becomes the address to try.
                Line nextLine = linesManager.getNextLine();
                return new IPPort(nextLine.getIp(), nextLine.getPort());
            }

            //老师端在房间界面改变相机设备的参数(视频状态，音频状态）
            @Override
            public void userMediaOpBC(long operator, int video, int audio) {
                KLog.d("userMediaOpBC userId" + operator + " audio=" + video + " video=" + audio);

            }

            //老师改变原相机的参数 （包括音视状态）
            @Override
            public void userMediaOpRq(long operator, long userId, int video, int audio) {
                // The id is compared as a decimal string, e.g. 1234 becomes "1234", so only
                // requests aimed at this device's own proxy id are posted.
                String userIdStr = userId + "";
                if (userProxyId.equals(userIdStr)) {
                    EventBus.getDefault().post(new OpAudioVideoNotifyEvent(userId, video, audio));
                }
            }

            @Override
            public void roomUserMediaMgrRs(long code, long operator, long destUserId) {

            }

            @Override
            public void onError(Exception ex) {
                KLog.d("classProtoConnect onError");
            }

            //连接结果
            @Override
            public void connectResult(long result, long userId, String nickname) {
                // The proxy id is stored before the event is posted, so a subscriber calling
                // getUserProxyId sees the new value.
                userProxyId = String.valueOf(userId);
                // Posted for every result; the result code is passed through unchanged for
                // subscribers to judge.
                EventBus.getDefault().post(new ConnectResultEvent(result, userId, nickname));
            }

            @Override
            public void userLogOut(int operator, long userId) {
                KLog.d("classProtoConnect userOutNotify");
            }

            @Override
            public void chatMgr(boolean value) {

            }

            @Override
            public void onResultRs(long result) {

            }

            @Override
            public void userInNotify(long userId, int role, String nickname) {

            }

            @Override
            public void userOutNotify(long userId) {

            }

            @Override
            public void sendLikesBC(long result) {

            }

            @Override
            public void userNumberBC(long teacherNum, long userNum) {

            }

            @Override
            public void duplicateLoginKickout() {

            }

            @Override
            public void roomInfo(String room, String master, String info) {
                EventBus.getDefault().post(new RoomInfoEvent(room, master, info));
            }

            @Override
            public void onXueLiStart() {

            }

            @Override
            public void onXueLiStop() {

            }


            @Override
            public void onRoomDisableLiveBc(int value) {

            }

            @Override
            public void onRoomCustomeMessageBc(String message) {

            }

            @Override
            public void mediaPlayStart(String path, String url, long position, long duration, String userList, String extra) {
                // The extra argument is not forwarded, since the listener's start method has no
                // such parameter.
                if (onMediaPlayListener != null) {
                    onMediaPlayListener.mediaPlayStart(path, url, position, duration, userList);
                }

            }

            @Override
            public void mediaPlayStop(String path, long position) {
                if (onMediaPlayListener != null) {
                    onMediaPlayListener.mediaPlayStop(path, position);
                }
            }

            @Override
            public void mediaPlayPause(String path, String url, long position, long duration, String userList) {
                if (onMediaPlayListener != null) {
                    onMediaPlayListener.mediaPlayPause(path, url, position, duration, userList);
                }
            }

            @Override
            public void teacherDownMediaBC(String destUserId) {

            }

            @Override
            public void mgrTopPosMediaUserIndexRs(long result) {

            }

            @Override
            public void stopAuthorize(long operatorId) {
                // Posted so CameraLiveActivity can close itself and release the room.
                EventBus.getDefault().post(new StopAuthorizeEvent(operatorId));
            }

            @Override
            public void userAuthorizeRs(long result, int status) {

            }

            @Override
            public void userAudioVideoNotify(int audio, int video) {
                // Argument order is audio then video, matching the event's constructor.
                EventBus.getDefault().post(new UserAudioVideoNotifyEvent(audio, video));
            }

            @Override
            public void teacherUpMediaBC(long upCount, String mp3Url, int isPause, int state, String userList) {

            }

            @Override
            public void disableChatUserList(List<Long> userIds) {
                KLog.d("disableChatUserList");
            }

            @Override
            public void slaveCountRs(long result) {
                KLog.d("classProtoConnect slaveCountRs");
            }

            @Override
            public void soureOpRs(long result) {
                KLog.d("classProtoConnect soureOpRs");
            }

            @Override
            public void classTypeAndUpMediaNotify(int classType, int mediaCount) {

            }

            @Override
            public void topUserVideosIndex(List<TopUserVideoIndex> topUserVideoIndexs) {

            }

            @Override
            public void WbNotifyUserInteractiveRq(long roomId, long operatorId, int proxyId) {

            }

            @Override
            public void wbNotifyUserInteractiveRs(long result, long roomId, long proxyId) {

            }

            @Override
            public void WbNotifyUserClickRq(long roomId, long operatorId, int proxyId) {

            }

            @Override
            public void wbNotifyUserClickRs(long result, long roomId, long proxyId) {

            }

            @Override
            public void wbUserVideoPosAll(List<WbUserVideoPos> wbUserVideoPoses) {

            }

            @Override
            public void wbUserVideoPosBC(WbUserVideoPos wbUserVideoPos) {

            }

            @Override
            public void masterTeacherInOut(int inOut, String nickname, long userId) {

            }

            @Override
            public void userChatMgr(long userId, long operatorId, long result) {

            }

            @Override
            public void roomTransMessageRq(long userId, long operatorId, int type, String message) {

            }

            @Override
            public void getUserLikeInfoRq(long userId, long operatorId) {

            }

            @Override
            public void userListNotify(List<ClassroomProtos.UserListNotify.UserInfo> userList) {

            }

            @Override
            public void userStatusList(List<ClassroomProtos.UserStatusList.UserStatus> userListItems) {

            }

            @Override
            public void userListRs(long result, List<ClassroomProtos.UserListRs.UserItem> userListItems) {

            }

            @Override
            public void mediaSubUserNotify(List<ClassroomProtos.MediaSubUserNotify.MediaSubInfo> subUserList) {
                KLog.d("classProtoConnect mediaSubUserNotify");
            }

            @Override
            public void roomTimeOutNotify(String status, String mstsp) {

            }

            @Override
            public void masterTeacherEnterSyncRs(int result) {

            }

            @Override
            public void masterTeacherLeaveSyncRs(int result) {

            }

            @Override
            public void masterTokenRs(int result, String token, String proxyId) {

            }

            @Override
            public void masterTeacherEnterSyncRq(String proxyId) {

            }

            @Override
            public void masterTeacherLeaveSyncRq(String proxyId) {

            }

            @Override
            public void liveClassUserInNotify(long userId, String role, int langId, int userType) {

            }

            @Override
            public void liveClassUserOutNotify(long userRole) {

            }

            @Override
            public void kickoutUserRs(long result, long roomId, long operatorId) {

            }

            @Override
            public void KickoutUserRq(long roomId, long operatorId) {

            }
        });
        // connect() is called last so every listener is installed before any message can arrive.
        classProtoConnect.connect();
    }

    /**
     * Stores the identity, then requests the room server list; the connection only starts once
     * that request succeeds. On error nothing connects and a ConnectResultEvent carries the error
     * code and message.
     */
    public void connectRoom(String userName, long userId, String params) {
        // Stored before the request so initRoom, run later from the success callback, uses them.
        this.userName = userName;
        this.userId = userId;
        this.params = params;
        CommonApiUtils.reqRoomServerList(Api.TEA_ROOM_SER_LIST_URL, new CommonApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object infoBean) {
                linesManager = new LinesManager();
                // The success payload is cast to a line list; initRoom then connects to the line
                // LinesManager serves first.
                linesManager.setLineList((List<Line>) infoBean);
                initRoom();
            }

            @Override
            public void onError(int code, String msg) {
                // The failure event carries userId 0 and puts msg in the nickname position.
                EventBus.getDefault().post(new ConnectResultEvent(code, 0, msg));
            }
        });
    }

    public String getUserProxyId() {
        return userProxyId;
    }

    /**
     * Receives shared media-play start, stop and pause notices relayed from the connection.
     */
    public interface OnMutiRoomServerMediaPlayListener {
        void mediaPlayStart(String path, String url, long position, long duration, String userList);

        void mediaPlayStop(String path, long position);

        void mediaPlayPause(String path, String url, long position, long duration, String userList);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnMediaPlayListener(OnMutiRoomServerMediaPlayListener onMediaPlayListener) {
        this.onMediaPlayListener = onMediaPlayListener;
    }

    public void setRoomType(int classType) {
        // Calls made before initRoom has created the connection are ignored.
        if (classProtoConnect != null) {
            // 1 selects camera, 2 document, and any other value chat, so 0 and 3 both give chat.
            if (classType == 1) {
                classProtoConnect.userSetSourceType(ClassroomProtos.SourceType.ROOM_SOURCE_CAMERA);
            } else if (classType == 2) {
                classProtoConnect.userSetSourceType(ClassroomProtos.SourceType.ROOM_SOURCE_DOC);
            } else {
                classProtoConnect.userSetSourceType(ClassroomProtos.SourceType.ROOM_SOURCE_CHAT);
            }
        }
    }
}

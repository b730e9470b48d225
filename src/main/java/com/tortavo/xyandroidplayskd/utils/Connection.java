/*
 * Gives playback screens one connection object that either talks to a classroom server through
 * ClassProtoConnect or, in cache play, reads saved data through LocalData. connect() fires the
 * local startup callbacks at once when there is no token or cache play is on, and in every case
 * also fetches the replay server list. On success, start() builds and connects ClassProtoConnect
 * with the next line from LinesManager. initEvent wires both sources to the same
 * onDataPlayListener, so callers get one stream of room, whiteboard and error events. Request
 * methods route to localData in cache play and otherwise to classProtoConnect, dropping the
 * request while it is still null; onConnectionListener must be set before connect(), because local
 * play fires inited and connectResult inside that call.
 */
package com.tortavo.xyandroidplayskd.utils;

import com.tortavo.classboardsdk.api.ApiUtils;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.api.CommonApiUtils;
import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.lines.LinesManager;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.file.FileUtil;
import com.tortavo.classnetlib.proto.IPPort;
import com.tortavo.classroomproto.ClassProtoConnect;
import com.tortavo.classroomproto.ClassProtoConnectBuilder;
import com.tortavo.classroomproto.bean.TopUserVideoIndex;
import com.tortavo.classroomproto.bean.WbUserVideoPos;
import com.tortavo.classroomproto.inter.OnClassProtoMsgListener;
import com.tortavo.classroomproto.inter.OnDataPlayListener;
import com.tortavo.classroomproto.inter.OnMediaUrlRsListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import proto.ClassroomProtos;

import java.util.List;

public class Connection {

    private String name;
    private String token;
    private long userId;
    /**
     * Null until the server list arrives and start() runs; it is public, so callers can reach it
     * directly.
     */
    public ClassProtoConnect classProtoConnect;
    /**
     * Fixed at construction; in every request method it chooses local data over server data, and
     * it silences the server data callbacks.
     */
    private boolean isCachePlay = false;
    private String filePath;
    private OnDataPlayListener onDataPlayListener;

    private LocalData localData;

    private OnConnectionListener onConnectionListener;

    /**
     * Last value passed to a room init request, returned by getLineKey; wbInitDataRq and
     * wbPageDataRq do not update it.
     */
    private String lineKey = null;

    /**
     * Filled from the server list in connect(); start() takes the next line from it each time it
     * runs.
     */
    LinesManager mgLinesManager = new LinesManager();


    /**
     * inited and connectResult come synchronously from connect() in local play; in network play
     * inited comes from start() and connectResult from the server. loginRepeat and onMediaUrlRs
     * are forwarded in either mode.
     */
    public interface OnConnectionListener{
        void inited();
        void connectResult(long result, long userId, String accout);
        void loginRepeat();
        void onMediaUrlRs(String cdn, String mediaUrl);
    }

    /**
     * filePath backs the LocalData used in cache play.
     */
    public Connection(String user, String token, boolean isCachePlay, String filePath) {
        this.name = user;
        this.token = token;
        try {
            // The user id is taken from the token's field at index 3; any exception while
            // extracting or parsing it leaves the id at 0.
            this.userId = Long.parseLong(TokenParse.getValueByToken(this.token, 3));
        }catch (Exception e){
            this.userId = 0L;
        }
        this.isCachePlay = isCachePlay;
        this.filePath = filePath;
        localData = new LocalData(filePath);
    }

    private void initEvent() {
        // LocalData events are forwarded unchanged; unlike the server listener below, nothing here
        // checks isCachePlay.
        localData.setOnDataPlayListener(new OnDataPlayListener() {

            @Override
            public void roomInitDataRs(Object o) {
                if(onDataPlayListener != null){
                    onDataPlayListener.roomInitDataRs(o);
                }
            }

            @Override
            public void wbInitDataRs(Object o) {
                if(onDataPlayListener != null){
                    onDataPlayListener.wbInitDataRs(o);
                }
            }

            @Override
            public void wbPageDataRs(Object o) {
                if(onDataPlayListener != null) {
                    onDataPlayListener.wbPageDataRs(o);
                }
            }

            @Override
            public void onError(int i, String err) {
                if(onDataPlayListener != null) {
                    onDataPlayListener.onError(i, err);
                }
            }
        });

        // Without a server connection only the localData listener is installed.
        if (classProtoConnect == null) {
            return;
        }

        // Each server payload is cast to String, passed through FileUtil.unZipMessage and parsed
        // with fastjson; in cache play they are ignored, so only LocalData feeds the listener.
        classProtoConnect.setOnDataPlayListener(new OnDataPlayListener() {

            @Override
            public void roomInitDataRs(Object o) {
                if(isCachePlay)
                    return;
                try{
                    String content = FileUtil.unZipMessage((String)o);

                    // If the text parses to a JSON object instead of an array, the cast throws and
                    // the catch below swallows it, so the listener is not called; a null parse
                    // result is logged and still forwarded as null.
                    JSONArray contents = (JSONArray) JSON.parse(content);

                    if (contents == null){
                        KLog.d("roomInitDataRs isNull");
                    }
                    if(onDataPlayListener != null){
                        onDataPlayListener.roomInitDataRs(contents);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void wbInitDataRs(Object o) {
                if(isCachePlay)
                    return;
                try{
                    String content = FileUtil.unZipMessage((String)o);
                    JSONArray contents = (JSONArray) JSON.parse(content);
                    if (contents == null){
                        KLog.d("wbInitDataRs isNull");
                    }
                    if(onDataPlayListener != null){
                        onDataPlayListener.wbInitDataRs(contents);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void wbPageDataRs(Object o) {
                if(isCachePlay)
                    return;
                try{
                    String content = FileUtil.unZipMessage((String)o);
                    JSONArray contents = (JSONArray) JSON.parse(content);
                    if (contents == null){
                        KLog.d("wbPageDataRs isNull");
                    }
                    if(onDataPlayListener != null){
                        onDataPlayListener.wbPageDataRs(contents);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, String err) {
                if(isCachePlay)
                    return;
                if(onDataPlayListener != null){
                    onDataPlayListener.onError(i, err);
                }
            }
        });

        // Of these handlers only connectResult (skipped in cache play) and duplicateLoginKickout
        // reach onConnectionListener; all the others are empty and onGetNewAddress returns null.
        classProtoConnect.setOnClassProtoMsgListener(new OnClassProtoMsgListener() {
            @Override
            public void connectResult(long l, long l1, String s) {
                if(isCachePlay)
                    return;
                if(onConnectionListener != null){
                    onConnectionListener.connectResult(l, l1, s);
                }
            }

            @Override
            public void userLogOut(int i, long l) {
            }

            @Override
            public void userListNotify(List<ClassroomProtos.UserListNotify.UserInfo> list) {

            }

            @Override
            public void userListRs(long l, List<ClassroomProtos.UserListRs.UserItem> list) {

            }

            @Override
            public void roomInfo(String s, String s1, String s2) {

            }

            @Override
            public void wbUserVideoPosBC(WbUserVideoPos wbUserVideoPos) {

            }

            @Override
            public void WbNotifyUserInteractiveRq(long l, long l1, int i) {

            }

            @Override
            public void wbNotifyUserInteractiveRs(long l, long l1, long l2) {

            }

            @Override
            public void WbNotifyUserClickRq(long l, long l1, int i) {

            }

            @Override
            public void wbNotifyUserClickRs(long l, long l1, long l2) {

            }

            @Override
            public void wbUserVideoPosAll(List<WbUserVideoPos> list) {

            }

            @Override
            public void mgrTopPosMediaUserIndexRs(long l) {

            }

            @Override
            public void topUserVideosIndex(List<TopUserVideoIndex> list) {

            }

            @Override
            public void chatMgr(boolean b) {

            }

            @Override
            public void userAuthorizeRs(long l, int i) {

            }

            @Override
            public void onResultRs(long l) {

            }

            @Override
            public void userStatusList(List<ClassroomProtos.UserStatusList.UserStatus> list) {

            }

            @Override
            public void roomUserMediaMgrRs(long l, long l1, long l2) {

            }

            @Override
            public void disableChatUserList(List<Long> list) {

            }

            @Override
            public void mediaPlayStart(String s, String s1, long l, long l1, String s2, String s3) {

            }

            @Override
            public void mediaPlayPause(String s, String s1, long l, long l1, String s2) {

            }

            @Override
            public void mediaPlayStop(String s, long l) {

            }

            @Override
            public void roomTimeOutNotify(String s, String s1) {

            }

            @Override
            public void sendLikesBC(long l) {

            }

            @Override
            public void userNumberBC(long l, long l1) {

            }

            @Override
            public void userChatMgr(long l, long l1, long l2) {

            }

            @Override
            public void masterTokenRs(int i, String s, String s1) {

            }

            @Override
            public void masterTeacherInOut(int i, String s, long l) {

            }

            @Override
            public void masterTeacherEnterSyncRs(int i) {

            }

            @Override
            public void masterTeacherLeaveSyncRs(int i) {

            }

            @Override
            public void masterTeacherEnterSyncRq(String s) {

            }

            @Override
            public void masterTeacherLeaveSyncRq(String s) {

            }

            @Override
            public void KickoutUserRq(long l, long l1) {

            }

            @Override
            public void kickoutUserRs(long l, long l1, long l2) {

            }

            @Override
            public void soureOpRs(long l) {

            }

            // Not gated by isCachePlay, so a duplicate-login kick is reported in both modes.
            @Override
            public void duplicateLoginKickout() {
                if(onConnectionListener != null){
                    onConnectionListener.loginRepeat();
                }
            }

            @Override
            public void userMediaOpRq(long l, long l1, int i, int i1) {

            }

            @Override
            public void userMediaOpBC(long l, int i, int i1) {

            }

            @Override
            public void slaveCountRs(long l) {

            }

            @Override
            public void userInNotify(long l, int i, String s) {

            }

            @Override
            public void userOutNotify(long l) {

            }

            @Override
            public void liveClassUserOutNotify(long l) {

            }

            @Override
            public void liveClassUserInNotify(long l, String s, int i, int i1) {

            }

            @Override
            public void userAudioVideoNotify(int i, int i1) {

            }

            @Override
            public void getUserLikeInfoRq(long l, long l1) {

            }

            @Override
            public void mediaSubUserNotify(List<ClassroomProtos.MediaSubUserNotify.MediaSubInfo> list) {

            }

            @Override
            public void stopAuthorize(long l) {

            }

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void teacherUpMediaBC(long l, String s, int i, int i1, String s1) {

            }

            @Override
            public void teacherDownMediaBC(String s) {

            }

            @Override
            public void onRoomCustomeMessageBc(String s) {

            }

            @Override
            public IPPort onGetNewAddress() {
                return null;
            }

            @Override
            public void classTypeAndUpMediaNotify(int i, int i1) {

            }

            @Override
            public void onRoomDisableLiveBc(int i) {

            }

            @Override
            public void roomTransMessageRq(long l, long l1, int i, String s) {

            }

            @Override
            public void onXueLiStart() {

            }

            @Override
            public void onXueLiStop() {

            }
        });

        // Also not gated by isCachePlay, so media URL replies reach onConnectionListener in either
        // mode.
        classProtoConnect.setOnMediaUrlRsListener(new OnMediaUrlRsListener() {
            @Override
            public void onMediaUtrlRs(String cdn, String mediaUrl) {
                if(onConnectionListener != null){
                    onConnectionListener.onMediaUrlRs(cdn, mediaUrl);
                }
            }
        });
    }

    /**
     * Wiring listeners before inited() means LocalData requests made from inside that callback
     * already have a receiver; connectResult(0, 0, "") is then sent without any server round trip.
     */
    private void loadLocalWb() {
        initEvent();
        if(onConnectionListener != null){
            onConnectionListener.inited();
        }
        if(onConnectionListener != null){
            onConnectionListener.connectResult(0, 0, "");
        }
    }

    private void start() {
        // Uses the lines stored by connect()'s onSuccess, which is the only caller of start().
        Line line = mgLinesManager.getNextLine();
        String ptToken = token;
        // Cache play signs in with ApiUtils.tokenQx appended to the token.
        if(isCachePlay){
            ptToken = token + ApiUtils.tokenQx;
        }
        classProtoConnect = ClassProtoConnectBuilder.newBuilder()
                .ip(line.getIp())                   // 上课 ip
                .port(line.getPort())               // 上课 port
                .devType("android|v1.2.0")        // 登录来源(例如：android、ios、windows、web)+版本
                .name(this.name)               // 登录名
                .params(ptToken)              // 发下来的 token
                .slave(true)
                .srcType(1)
                .type(1)
                .userId(this.userId)
                .build();
        // Listeners are attached before connect() so that the first server replies have a
        // receiver.
        initEvent();
        // In cache play inited was already sent by loadLocalWb, so it is not repeated.
        if(!isCachePlay){
            if(onConnectionListener != null){
                onConnectionListener.inited();
            }
        }
        classProtoConnect.connect();
    }

    public void connect() {
        // This branch does not return: the server list is still fetched below, and on success
        // start() connects too, running initEvent a second time.
        if(StringUtils.isEmpty(token) || isCachePlay){
            //本地回放直接读取本地数据
            loadLocalWb();
        }
        // On error the message is logged and, outside cache play, reported through
        // onDataPlayListener. start() never runs, so classProtoConnect stays null and server
        // requests are dropped.
        CommonApiUtils.getServerList(Api.REPLAYSVR , token, new CommonApiUtils.ApiUtilsListener() {
            @Override
            public void onError(int code, String msg) {
                KLog.d(msg);
                if(!isCachePlay && onDataPlayListener != null){
                    onDataPlayListener.onError(code, msg);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                KLog.d("obj");
                List<Line> li = CommonApiUtils.formatServer((String) obj);
                mgLinesManager.setLineList(li);
                start();
            }
        });
    }

    /**
     * False until start() has built the connection, so pure local play reports false even after
     * connectResult was delivered.
     */
    public boolean isConnected() {
        if (classProtoConnect != null){
            return classProtoConnect.isConnected();
        }
        return false;
    }


    /**
     * 新的mediaurl获取
     */
    public void mediaUrlRq(String mediaId) {
        // Goes to the server in both modes; nothing happens until start() has run.
        if(classProtoConnect != null){
            classProtoConnect.mediaUrlRq(mediaId);
        }
    }

    /**
     * 房间初始化请求
     */
    public void roomInitDataRq(String lineKey) {
        // Stored before routing, so getLineKey returns it even when the request is dropped.
        this.lineKey = lineKey;
        if(isCachePlay){
            localData.roomInitDataRq();
        }else{
            if(classProtoConnect != null){
                classProtoConnect.roomInitDataRq(lineKey);
            }
        }
    }

    /**
     * 本地回放时只初始化问题数据
     */
    public void roomInitDataRqForPlayVideo(String lineKey) {
        this.lineKey = lineKey;
        if(isCachePlay){
            // Cache play loads only question data; over the network the full room init is
            // requested.
            localData.roomInitDataRqForOnlyQuestion();
        }else{
            if(classProtoConnect != null){
                classProtoConnect.roomInitDataRq(lineKey);
            }
        }
    }

    /**
     * 白板初始化
     */
    public void wbInitDataRq(String lineKey) {
        // Unlike the room requests, lineKey is not stored here.
        if(isCachePlay){
            localData.wbInitDataRq();
        }else{
            if(classProtoConnect != null){
                classProtoConnect.wbInitDataRq(lineKey);
            }
        }
    }

    /**
     * 白板翻页
     */
    public void wbPageDataRq(String lineKey, String fullpageid) {
        if(isCachePlay){
            // In cache play both lineKey and the page id go to LocalData.
            localData.wbPageDataRq(lineKey, fullpageid);
        }else{
            if(classProtoConnect != null){
                classProtoConnect.wbPageDataRq(lineKey, fullpageid);
            }
        }
    }

    public void close() {
        // Only the server connection is released; localData and the field itself are left as they
        // are, so isConnected then asks the released object.
        if (classProtoConnect != null) {
            classProtoConnect.release();
        }
    }

    public void setOnConnectionListener(OnConnectionListener onConnectionListener) {
        this.onConnectionListener = onConnectionListener;
    }

    public String getLineKey() {
        return lineKey;
    }

    public void setOnDataPlayListener(OnDataPlayListener onDataPlayListener) {
        this.onDataPlayListener = onDataPlayListener;
    }
}

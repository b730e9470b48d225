/*
 * Declares the callbacks that a classroom protocol client uses to report events to its owner.
 * These cover connection results and errors, room membership and user lists, video placement and
 * media state, chat and whiteboard permissions, live-class events, product and playback notices,
 * and room info. Every method except onGetNewAddress returns void, so events flow one way from the
 * client to the listener. Arguments, where present, are plain values, bean lists from
 * classroomproto.bean, or protobuf-generated ClassroomProtos lists, so implementers compile
 * against those generated types. onGetNewAddress works the other way: the implementer supplies an
 * IPPort. The interface fixes the shape of each event but no order between them.
 */
package com.tortavo.classroomproto.inter;

import com.tortavo.classnetlib.proto.IPPort;
import com.tortavo.classroomproto.bean.TopUserVideoIndex;
import com.tortavo.classroomproto.bean.WbUserVideoPos;

import java.util.List;

import proto.ClassroomProtos;

public interface OnClassProtoMsgListener {
    /**
     * Failures arrive through this single callback as a general Exception, not through the
     * individual event methods.
     */
    public void onError(Exception ex);

    //连接建立
    public void connectResult(long roomId, long userId, String token);

    //第一次获取ip port 用于断线重连
    public IPPort onGetNewAddress();

    /**
     * 获取用户列表
     */
    public void userListNotify(List<ClassroomProtos.UserListNotify.UserInfo> list);

    /**
     * 用户进教室通知
     */
    public void userInNotify(long userId, int role, String userHeadImageUrl);

    /**
     * 用户离开通知
     */
    public void userOutNotify(long userId);

    /**
     * 初始化白板全部视频点赞信息
     */
    public void wbUserVideoPosAll(List<WbUserVideoPos> videoPosList);

    /**
     * 白板点赞通知
     */
    public void wbUserVideoPosBC(WbUserVideoPos videoPos);

    /**
     * 老师讲台上的视频列表
     */
    public void mediaSubUserNotify(List<ClassroomProtos.MediaSubUserNotify.MediaSubInfo> mediaSubInfoList);

    /**
     * 主讲老师 视频音频开关设备 状态通知
     */
    public void userAudioVideoNotify(int audioStatus, int videoStatus);

    /**
     * Most callbacks pass room and user ids as long, but some use int or String (for example here,
     * masterTokenRs and the master-teacher sync methods), so implementers must convert before
     * comparing ids across callbacks.
     */
    public void userLogOut(int roomid, long userId);

    public void roomUserMediaMgrRs(long roomId, long userId, long operator);

    public void kickoutUserRs(long roomId, long userId, long operator);

    public void userMediaOpRq(long roomId, long userId, int type, int operator);

    /**
     * 被其他设备踢下线
     */
    public void duplicateLoginKickout();

    public void userMediaOpBC(long roomId, int type, int operator);

    public void KickoutUserRq(long roomId, long operator);

    /**
     * 聊天禁言管理
     */
    public void disableChatUserList(List<Long> userList);

    public void onResultRs(long type);

    /**
     * 添加用户顶置位置
     */
    public void mgrTopPosMediaUserIndexRs(long userId);

    /**
     * 顶置位置的用户数据
     */
    public void topUserVideosIndex(List<TopUserVideoIndex> userVideoIndexList);

    public void userNumberBC(long roomId, long userCount);

    /**
     * Unlike most callbacks, the user id arrives here as a String, together with an int flag and a
     * token.
     */
    public void masterTokenRs(int out, String userId, String token);

    //sip master
    public void masterTeacherInOut(int status, String nickname, long userId);

    public void masterTeacherEnterSyncRs(int userId);

    public void masterTeacherEnterSyncRq(String username);

    public void masterTeacherLeaveSyncRs(int userId);

    public void masterTeacherLeaveSyncRq(String userId);

    public void stopAuthorize(long value);

    //主讲老师上下视频媒体流
    public void teacherUpMediaBC(long width, String mediaId, int height, int orientation, String url);

    public void teacherDownMediaBC(String url);

    public void soureOpRs(long status);

    public void roomTransMessageRq(long roomId, long userId, int msgType, String msgdata);

    public void sendLikesBC(long userId);

    public void chatMgr(boolean isCpen);

    public void liveClassUserInNotify(long userId, String userName, int userType, int deviceType);

    public void liveClassUserOutNotify(long userId);

    public void getUserLikeInfoRq(long userId, long avatar);

    public void onRoomCustomeMessageBc(String customeMessage);

    public void userChatMgr(long roomId, long userid, long operatorId);

    public void WbNotifyUserClickRq(long roomId, long userId, int operatorid);

    public void WbNotifyUserInteractiveRq(long roomId, long userId, int operatorid);

    public void wbNotifyUserClickRs(long roomId, long userId, long operatorid);

    public void wbNotifyUserInteractiveRs(long roomId, long userId, long operatorid);

    /**
     * The user items arrive together with a lastTime value from the same response.
     */
    public void userListRs(long lastTime, List<ClassroomProtos.UserListRs.UserItem> userList);

    public void classTypeAndUpMediaNotify(int classType, int mediaUpType);

    public void userStatusList(List<ClassroomProtos.UserStatusList.UserStatus> list);

    public void userAuthorizeRs(long userId, int mediaType);

    public void onRoomDisableLiveBc(int status);

    /**
     * Start and end times arrive as Strings, so any arithmetic on them needs parsing first.
     */
    public void roomTimeOutNotify(String startTime, String endTime);

    public void onXueLiStart();

    public void onXueLiStop();

    /**
     * Start, end and max-play times arrive as Strings, while serverTime and createTime arrive as
     * longs.
     */
    public void mediaPlayStart(String startTime, String endTime, long serverTime, long createTime, String playUrl, String currentPlayMaxTime);

    public void mediaPlayStop(String mediaId, long roomId);

    public void mediaPlayPause(String mediaId, String userId, long roomId, long operator, String isExe);

    /**
     * The room id arrives as a String here, unlike the long room ids in most other callbacks.
     */
    public void roomInfo(String roomid, String serial, String chatMaxTime);

    public void slaveCountRs(long slaveCount);
}

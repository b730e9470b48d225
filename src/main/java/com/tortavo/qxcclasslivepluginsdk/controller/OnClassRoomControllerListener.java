/*
 * Default receiver for classroom events that ClassRoomController forwards. Every method has an
 * empty body, and onGetNewAddress returns null, so a subclass overrides only the events it needs.
 * ClassRoomController calls most of these methods on the main thread through its Handler.
 * connectInited and the connect-time failure report are called directly on the callback thread.
 */
package com.tortavo.qxcclasslivepluginsdk.controller;

import com.tortavo.classnetlib.proto.IPPort;
import com.tortavo.classroomproto.bean.TopUserVideoIndex;
import com.tortavo.classroomproto.bean.WbUserVideoPos;
import com.tortavo.qxcclasslivepluginsdk.user.UserBean;
import com.tortavo.qxcclasslivepluginsdk.user.UserMedia;

import java.util.List;

import proto.ClassroomProtos;

public class OnClassRoomControllerListener  {
    /**
     * ClassRoomController also reports its own failures here with result -1 and proxy id 0. This
     * happens when the server list request fails and when there is no server line.
     */
    public void connectResult(long result, long proxyid, String describe) {
    }

    public void WbNotifyUserClickRq(long teacherId, long studentId, int enable) {
    }

    public void WbNotifyUserInteractiveRq(long teacherId, long studentId, int enable) {
    }

    public void chatMgr(boolean status) {
    }

    public void disableChatUserList(List<Long> disableUserChatUserList) {
    }

    /**
     * The user ids arrive as decimal strings built by ClassRoomController.
     */
    public void userListNotify(List<UserBean> userBeanList) {
    }

    public void userListRs(long lastTs, List<ClassroomProtos.UserListRs.UserItem> userItemInfoList) {
    }

    public void userInNotify(long userId, int userType, String userName) {

    }

    public void userOutNotify(long userId) {

    }

    public void userAudioVideoNotify(int audioEnable, int videoEnable) {

    }

    /**
     * Each entry carries the user id as a string, and audio and video values narrowed to int.
     */
    public void mediaSubUserNotify(List<UserMedia> userMediaList) {

    }

    public void teacherUpMediaBC(long mediaType, String stream, int width, int height, String userName) {

    }

    public void teacherDownMediaBC(String stream) {

    }

    public void classTypeAndUpMediaNotify(int classType, int isUpMedia) {

    }

    public void sendLikesBC(long userId) {

    }

    public void roomInfo(String title, String beginTime, String endTime) {

    }

    public void roomTimeOutNotify(String roomType, String desc) {
    }

    /**
     * Called once the connection object exists but before it connects.
     */
    public void connectInited() {

    }

    public void duplicateLoginKickout() {

    }


    public void masterTeacherInOut(int teacherStatus, String userName, long userId) {

    }


    public void liveClassUserInNotify(long lStudentUserId, String clientId, int enableChat, int userType) {

    }

    public void liveClassUserOutNotify(long lStudentUserId) {

    }


    public void userMediaOpBC(long reqUserId, int audioRight, int videoRight) {

    }

    public void userMediaOpRq(long reqUserId, long destUserId, int audioRight, int videoRight) {

    }

    /**
     * ClassRoomController calls this without the protocol's extra timeStamp value.
     */
    public void mediaPlayStart(String type, String mediaUrl, long playTs, long totalTs, String mediaName) {

    }

    public void mediaPlayPause(String type, String mediaUrl, long playTs, long totalTs, String mediaName) {
    }

    public void mediaPlayStop(String mediaUrl, long ts) {
    }

    public void masterTeacherEnterSyncRq(String teacherName) {

    }

    public void masterTeacherLeaveSyncRq(String teacherName) {
    }

    public void masterTeacherEnterSyncRs(int status) {
    }

    public void masterTeacherLeaveSyncRs(int status) {
    }

    /**
     * ClassRoomController does not call this method. It reports protocol errors through
     * OnClassRoomErrorListener instead.
     */
    public void onError(Exception ex) {
    }


    public void kickoutUserRs(long mgrUserId, long stuUserId, long resultCode) {
    }

    public void KickoutUserRq(long srcUserId, long destUserId) {
    }


    public void getUserLikeInfoRq(long userId, long userCount) {
    }


    public void userChatMgr(long teacherId, long studentId, long chatStatus) {

    }

    public void userLogOut(int onlineSrcType, long masterUserId) {
    }

    public void masterTokenRs(int status, String roomId, String masterToken) {

    }


    public void LearnForceValueStart() {

    }

    public void LearnForceValueStop() {

    }

    /**
     * ClassRoomController picks the next line from its own LinesManager, so this default is not
     * consulted by it.
     */
    public IPPort onGetNewAddress() {
        return null;
    }

    /**
     * ClassRoomController calls this for the protocol's onResultRs callback.
     */
    public void questionResultRs(long result) {

    }

    public void roomTransMessageRq(long srcUserId, long dstUserId, int messageType, String messageRq) {

    }

    public void userNumberBC(long totalNum, long stuNum) {

    }

    /**
     * ClassRoomController only logs these two events and does not call this method or
     * slaveCountRs.
     */
    public void soureOpRs(long status) {

    }

    public void slaveCountRs(long sLiveCount) {

    }

    public void userStatusList(List<ClassroomProtos.UserStatusList.UserStatus> userSetInfoList) {

    }

    public void wbNotifyUserClickRs(long teacherId, long studentId, long status) {

    }

    public void wbNotifyUserInteractiveRs(long teacherId, long studentId, long status) {

    }

    /**
     * ClassRoomController leaves this event and the whiteboard, authorize and top-index events
     * below unforwarded.
     */
    public void wbUserVideoPosBC(WbUserVideoPos pos) {

    }

    public void mgrTopPosMediaUserIndexRs(long userId) {

    }

    public void topUserVideosIndex(List<TopUserVideoIndex> videoIndexList) {

    }

    public void userAuthorizeRs(long resultCode, int authorize) {
    }

    public void wbUserVideoPosAll(List<WbUserVideoPos> posList) {

    }

    public void stopAuthorize(long userId) {

    }

    public void roomUserMediaMgrRs(long mgrUserId, long targetUserId, long res) {

    }
}
